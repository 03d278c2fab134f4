/*
 * Declares an empty class that holds no values or members.
 */
package com.pribedex.mobile.app.core.data.common.testing

class DataTestConstants

/*
 * Declares a class with no constructor parameters, properties or methods.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs

class XRSCommandConstants

/*
 * Declares an empty class with no members or behavior.
 */
package com.pribedex.mobile.app.core.ui.config

class CommonRuntimeConfigs

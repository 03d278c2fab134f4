/*
 * Declares an empty singleton object in this package, with no members.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

object SwitchAlphas

/*
 * Holds touchTarget as a plain Float, 48, so callers must convert it to Dp.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

object System {
    val touchTarget = 48f
}

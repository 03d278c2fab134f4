/*
 * Holds one shared width value of 1f, with no unit.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

object Width {
    val width = 1f
}

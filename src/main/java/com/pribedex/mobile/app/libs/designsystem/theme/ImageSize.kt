/*
 * Holds four image size steps as plain Float values, from small to extraLarge.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

object ImageSize {
    val small = 25f
    val medium = 75f
    val large = 100f
    val extraLarge = 175f
}

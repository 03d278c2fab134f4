/*
 * Groups the horizontal, vertical and surrounding padding scales, each defaulting to Padding().
 */
package com.pribedex.mobile.app.libs.designsystem.theme

data class Paddings(
    val horizontal: Padding = Padding(),
    val vertical: Padding = Padding(),
    val surrounding: Padding = Padding(),
)

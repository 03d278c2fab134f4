package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.ui.unit.dp

/**
 * The shared spacing scale that Spacing and Padding take their defaults from.
 */
object Spacings {
    val xxs = 2.dp
    val xs = 4.dp
    val s = 8.dp
    val m = 16.dp
    val l = 24.dp
    val xl = 32.dp
    val xxl = 40.dp
    val xxxl = 48.dp
    val xl4 = 56.dp
    val xl5 = 64.dp
}

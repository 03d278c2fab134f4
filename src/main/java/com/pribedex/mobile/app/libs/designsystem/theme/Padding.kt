/*
 * Holds ten padding steps from xxs to xl5, each defaulting to the matching Spacings value, so
 * Padding() reproduces that scale.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.ui.unit.Dp

data class Padding(
    val xxs: Dp = Spacings.xxs,
    val xs: Dp = Spacings.xs,
    val s: Dp = Spacings.s,
    val m: Dp = Spacings.m,
    val l: Dp = Spacings.l,
    val xl: Dp = Spacings.xl,
    val xxl: Dp = Spacings.xxl,
    val xxxl: Dp = Spacings.xxxl,
    val xl4: Dp = Spacings.xl4,
    val xl5: Dp = Spacings.xl5,
)

/*
 * Builds the app-wide padding set and exposes it through a static composition local, which
 * PrePassTheme.paddings reads. The JvmName annotation fixes the Java class name for these
 * top-level values.
 */
@file:JvmName("PaddingKt")

package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The explicit values replace the Spacings defaults; all three axes share one 5 dp scale where
 * step k (xxs = 1 up to xl5 = 10) is 5k dp, e.g. xl = 6 × 5 = 30 dp.
 */
val paddings = Paddings(
        horizontal = Padding(
            xxs = 5.dp,
            xs = 10.dp,
            s = 15.dp,
            m = 20.dp,
            l = 25.dp,
            xl = 30.dp,
            xxl = 35.dp,
            xxxl = 40.dp,
            xl4 = 45.dp,
            xl5 = 50.dp
        ),
        vertical = Padding(
            xxs = 5.dp,
            xs = 10.dp,
            s = 15.dp,
            m = 20.dp,
            l = 25.dp,
            xl = 30.dp,
            xxl = 35.dp,
            xxxl = 40.dp,
            xl4 = 45.dp,
            xl5 = 50.dp,
        ),
        surrounding = Padding(
            xxs = 5.dp,
            xs = 10.dp,
            s = 15.dp,
            m = 20.dp,
            l = 25.dp,
            xl = 30.dp,
            xxl = 35.dp,
            xxxl = 40.dp,
            xl4 = 45.dp,
            xl5 = 50.dp,
        ),
    )

/**
 * Returns paddings when no provider wraps the tree; a static local recomposes the whole subtree
 * under a provider when its value changes.
 */
val LocalPaddings = staticCompositionLocalOf { paddings }

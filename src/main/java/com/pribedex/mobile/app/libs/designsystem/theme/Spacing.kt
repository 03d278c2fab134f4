/*
 * Groups aliases of the Spacings scale by direction: six vertical steps, four horizontal and two
 * surrounding. Each one reads the same Spacings value, so changing Spacings changes every group.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

object Spacing {

    object Vertical {
        val xxs = Spacings.xxs
        val xs = Spacings.xs
        val s = Spacings.s
        val m = Spacings.m
        val l = Spacings.l
        val xl = Spacings.xl
    }

    object Horizontal {
        val xs = Spacings.xs
        val s = Spacings.s
        val m = Spacings.m
        val l = Spacings.l
    }

    object Surrounding {
        val s = Spacings.s
        val m = Spacings.m
    }
}

/*
 * Per-edge divider flags: top and bottom default on, start and end off.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

data class DividerLocation(
    val top: Boolean = true,
    val bottom: Boolean = true,
    val start: Boolean = false,
    val end: Boolean = false,
)

/*
 * Holds a nested composition's name, integer bounds and lazily built layout children.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.unit.IntRect

data class SubcompositionInfo(
    val name: String,
    val bounds: IntRect,
    override val children: Sequence<ComposeLayoutInfo>
) : ComposeLayoutInfo()

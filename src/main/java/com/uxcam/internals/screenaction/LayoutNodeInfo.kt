/*
 * Holds one laid-out Compose node: its name, integer bounds, one entry per modifier, and its
 * lazily built children.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.unit.IntRect

data class LayoutNodeInfo(
    val name: String,
    val bounds: IntRect,
    val modifiers: List<Any?>,
    override val children: Sequence<ComposeLayoutInfo>
) : ComposeLayoutInfo()

package com.uxcam.internals.screenaction

/**
 * One node of the tree built from Compose tooling data: a layout node, a subcomposition or an
 * embedded Android view (ViewGroupNode), which has no Compose children.
 */
abstract class ComposeLayoutInfo {
    open val children: Sequence<ComposeLayoutInfo>
        get() = emptySequence()
}

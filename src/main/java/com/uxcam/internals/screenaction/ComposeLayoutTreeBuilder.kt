/*
 * Turns a Compose tooling Group tree into a lazy sequence of ComposeLayoutInfo entries by
 * recursing over child groups. When ComposeRegistryHolder has a value, each call also gathers
 * nested compositions reached through composition-context data. It also gathers ViewGroups held in
 * Ref data and appends both kinds to its result. SubcomposeLayout and AndroidView groups get
 * special merging, other non-node groups are flattened into their children's results, and
 * NodeGroups become LayoutNodeInfo entries.
 */
package com.uxcam.internals.screenaction

import android.view.ViewGroup

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.tooling.data.CallGroup
import androidx.compose.ui.tooling.data.Group
import androidx.compose.ui.tooling.data.NodeGroup
import androidx.compose.ui.tooling.data.UiToolingDataApi
import androidx.compose.ui.tooling.data.asTree

@OptIn(UiToolingDataApi::class)
object ComposeLayoutTreeBuilder {

    fun buildLayoutTree(group: Group, name: String): Sequence<ComposeLayoutInfo> {
        // A non-blank passed name overrides the group's own name. For example, a call group
        // "Column" reached with "" passes "Column" down, so the first NodeGroup below it is
        // labelled "Column".
        val n = (if (name.isBlank()) group.name else name) ?: ""

        // Each composer's composition data is rebuilt into a group tree and laid out with a blank
        // name. The result is then wrapped as a SubcompositionInfo carrying this group's name and
        // box.
        val compositionContextSequence = if (ComposeRegistryHolder.lazyValue.value != null) {
            group.data
                .asSequence()
                .filter(CompositionContextHolderCheck())
                .mapNotNull(CompositionContextLookup2.instance)
                .map { CompositionContextLookup(it) }
                .flatMap { it }
                .map { (it as Composer).compositionData.asTree() }
                .map { buildLayoutTree(it, "") }
                .map { SubcompositionInfo(n, group.box, it) }
        } else {
            emptySequence<SubcompositionInfo>()
        }

        // Only Ref values holding a ViewGroup become ViewGroupNode entries; other Ref values are
        // dropped.
        val androidViewSequence = group.data
            .filterIsInstance<Ref<*>>()
            .mapNotNull { (it.value as? ViewGroup)?.let { viewGroup -> ViewGroupNode(viewGroup) } }

        val aggregatedSequence: Sequence<ComposeLayoutInfo> = compositionContextSequence + androidViewSequence

        // The SubcomposeLayout merge applies only when the results hold at least one
        // SubcompositionInfo and exactly one other entry, and that entry is a childless
        // LayoutNodeInfo. In that case the subcompositions become its children; any other shape
        // yields null and falls through to the next case.
        val layoutTreeSequence = (if (group.name == "SubcomposeLayout") {
            (group.children.asSequence()
                .flatMap { buildLayoutTree(it, n) } + aggregatedSequence)
                .partition { it is SubcompositionInfo }
                .takeIf { (t, f) -> t.isNotEmpty() && f.size == 1 }
                ?.let { (t, f) ->
                    f.first().takeIf { it is LayoutNodeInfo }?.let {
                        it as LayoutNodeInfo
                        if (!it.children.any()) {
                            // For a node named "LazyColumn", each subcomposition is renamed
                            // "<subcomposition of LazyColumn>" and keeps its own bounds and
                            // children.
                            val subcompositionName = "<subcomposition of ${it.name}>"
                            sequenceOf(
                                it.copy(children = t.asSequence().map {
                                    it as SubcompositionInfo
                                    SubcompositionInfo(subcompositionName, it.bounds, it.children)
                                })
                            )
                        } else {
                            null
                        }
                    }
                }
        } else null) ?: (if (group.name == "AndroidView" && group is CallGroup) {
             (group.children
                 .asSequence()
                 .flatMap { buildLayoutTree(it, n) } + aggregatedSequence)
                 .partition { it is ViewGroupNode }
                 .takeIf { (t, f) -> t.isNotEmpty() && f.size == 1 }
                 ?.let { (t, f) ->
                     (f.first() as? LayoutNodeInfo)?.let {
                         // For an AndroidView call group, this applies only when there is at least
                         // one ViewGroupNode and exactly one other entry that is a LayoutNodeInfo.
                         // The ViewGroupNodes are then appended after that node's existing
                         // children; any other shape falls through.
                         sequenceOf(it.copy(children = it.children + t.asSequence()))
                     }
                 }
        } else null) ?: if (group !is NodeGroup) {
            // A non-node group adds no entry of its own; its children's results and the gathered
            // extras are spliced in its place under the inherited name.
            group.children.asSequence().flatMap { buildLayoutTree(it, n) } + aggregatedSequence
        } else {
            // A NodeGroup consumes the name and lays out its children with a blank name, so each
            // child starts again from its own group name.
            sequenceOf(
                LayoutNodeInfo(
                    n,
                    group.box,
                    // Modifier details are not kept, only one empty entry per modifier
                    group.modifierInfo.map { null },
                    group.children.asSequence()
                        .flatMap { buildLayoutTree(it, "") } + aggregatedSequence
                )
            )
        }
        // Partition forces the subtrees in both special cases, while the other branches stay lazy
        // until iterated.
        return layoutTreeSequence
    }
}

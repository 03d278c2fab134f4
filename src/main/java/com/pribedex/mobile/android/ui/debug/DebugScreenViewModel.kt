/*
 * Holds four section visibility flags and builds the debug item list from them on demand. Each
 * call to buildDebugItems reads the flags and appends the fixed items of each enabled section in a
 * set order: bypass items, then permission items, then bypass-event items. Rows and their checkbox
 * states come from DebugItemData, which the list builder creates fresh on every call.
 */
package com.pribedex.mobile.android.ui.debug

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent

/**
 * ViewModel for the debug screen; builds the list of debug items for each visible section.
 */
class DebugScreenViewModel : ViewModel() {
    @JvmField val bypassItemsVisible: MutableState<Boolean> = mutableStateOf(true)
    @JvmField val extraItemsVisible: MutableState<Boolean> = mutableStateOf(true)
    @JvmField val permissionItemsVisible: MutableState<Boolean> = mutableStateOf(true)
    @JvmField val bypassEventItemsVisible: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Holds string resource ids for a row's title, subtitle and summary, and items with no summary
     * string pass 0. Each instance gets its own unchecked checkBoxState unless one is supplied.
     */
    class DebugItemData(
        val titleRes: Int,
        val subtitleRes: Int,
        val summaryRes: Int,
        event: CurrentBypassEvent = CurrentBypassEvent.BYPASS,
        @JvmField val checkBoxState: MutableState<Boolean> = mutableStateOf(false)
    )

    /**
     * A section was switched. The item list is rebuilt from the flags on its next read, so there
     * is nothing more to do here.
     */
    fun onToggleChanged() = Unit

    /**
     * Every call creates new items with fresh unchecked checkboxes, so checks made on an earlier
     * list are not carried over. With all flags true the result has 7 + 3 + 2 = 12 items; with
     * only permissionItemsVisible true it has 3.
     */
    fun buildDebugItems(): SnapshotStateList<DebugItemData> {
        val items = mutableListOf<DebugItemData>()
        if (bypassItemsVisible.value) {
            items.addAll(listOf(
                DebugItemData(R.string.debug_items_title, R.string.first_alert_stop, 0),
                DebugItemData(R.string.debug_items_title, R.string.no_internet, 0, CurrentBypassEvent.NO_INTERNET),
                DebugItemData(R.string.debug_items_title, R.string.pull_in, R.string.bypass_message, CurrentBypassEvent.PULL_IN),
                DebugItemData(R.string.debug_items_title, R.string.follow_transponder_instructions, R.string.bypass_message, CurrentBypassEvent.FOLLOW_TRANSPONDER),
                DebugItemData(R.string.debug_items_title, R.string.bypass, R.string.bypass_message, CurrentBypassEvent.BYPASS),
                DebugItemData(R.string.debug_items_title, R.string.follow_road_sign_instructions, R.string.bypass_message, CurrentBypassEvent.FOLLOW_ROAD_SIGNS),
                DebugItemData(R.string.debug_items_title, R.string.weigh_station, R.string.bypass_message, CurrentBypassEvent.WEIGH_STATION),
            ))
        }

        if (extraItemsVisible.value) {
        }

        if (permissionItemsVisible.value) {
            items.addAll(listOf(
                DebugItemData(R.string.missing_permissions_title, R.string.missing_permissions_body, 0),
                DebugItemData(R.string.missing_permissions_title, R.string.unavailable_header, 0),
                DebugItemData(R.string.missing_permissions_title, R.string.exit_title, 0),
            ))
        }

        if (bypassEventItemsVisible.value) {
            items.addAll(listOf(
                DebugItemData(R.string.bypassEventReceivedHeader, R.string.bypassEventReceivedMessage, 0, CurrentBypassEvent.BYPASS),
                DebugItemData(R.string.bypassEventReceivedHeader, R.string.bypassEventNoMessage, 0, CurrentBypassEvent.DEFAULT)
            ))
        }
        // The items are copied into a snapshot-backed list so that later edits to it can be
        // observed by Compose.
        return items.toMutableStateList()
    }
}

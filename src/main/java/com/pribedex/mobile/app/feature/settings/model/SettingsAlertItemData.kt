/*
 * Models one settings alert row: its texts, a badge count and a Compose state value that the UI
 * observes.
 */
package com.pribedex.mobile.app.feature.settings.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class SettingsAlertItemData(
    val title: String?,
    val subtitle: String?,
    val badgeCount: Int,
    retrieveValue: () -> Any?
) {
    val mutableValue: MutableState<Any?> = mutableStateOf(false)
    val value: State<Any?> = mutableValue

    init {
        // retrieveValue is called only once, at construction, so its later results are not picked
        // up automatically.
        mutableValue.value = retrieveValue()
    }

    companion object {
        val defaultState: SettingsAlertItemData = SettingsAlertItemData("", "", 0) { false }
    }
}

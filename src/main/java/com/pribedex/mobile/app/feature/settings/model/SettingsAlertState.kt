/*
 * Snapshot of the alert settings screen: a select-all flag and two lists of alert rows, with an
 * empty, all-off default.
 */
package com.pribedex.mobile.app.feature.settings.model

data class SettingsAlertState(
    val selectAllOn: Boolean,
    val alertList: List<SettingsAlertItemData>,
    val optionalAlertList: List<SettingsAlertItemData>,
) {
    companion object {
        val defaultState: SettingsAlertState = SettingsAlertState(
            selectAllOn = false,
            alertList = arrayListOf(),
            optionalAlertList = arrayListOf(),
        )
    }
}

/*
 * Holds the settings screen's state. It merges the TSP state, the draw-over permission, stored
 * preferences, network status and the selected vehicle into StateFlows and Compose states. The
 * init block starts four collectors on the IO dispatcher. The alert list is built by
 * updateAlertData, which calls mapToSettingItems, which then calls refreshAlertState to derive the
 * select-all flag. Toggle handlers write preferences and log analytics. The CSV export state
 * gathers the intent, log entries and device info for the debug export.
 */
package com.pribedex.mobile.app.feature.settings.ui.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.data.preferences.PREFERENCES_KEY
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.alertEvent.usecases.SyncOfflineSafetyAlertEventsUseCase
import com.pribedex.mobile.app.core.domain.alertSettings.usecases.FetchAlertSettingsUseCase
import com.pribedex.mobile.app.core.domain.alertSettings.usecases.GetAlertSettingByNameUseCase
import com.pribedex.mobile.app.core.domain.alertSettings.usecases.GetAlertSettingUseCase
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.alertType.usecases.GetAllAlertTypesUseCase
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.usecases.GetDeviceInfoWithSyncDataUseCase
import com.pribedex.mobile.app.core.domain.logInfo.usecases.GetAllLogInfoUseCase
import com.pribedex.mobile.app.core.domain.logInfo.usecases.RemoveAllLogInfoUseCase
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceUpdate
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.usecases.GetPreferencesUseCase
import com.pribedex.mobile.app.core.domain.preferences.usecases.UpdatePreferenceUseCase
import com.pribedex.mobile.app.core.domain.tolls.TollsCoordinator
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetVehicleUseCase
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.monitor.PermissionMonitor
import com.pribedex.mobile.app.core.permissions.util.isSystemPermissionGranted
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.core.tsp.integration.overlaySettings.GetOverlaySettingUseCase
import com.pribedex.mobile.app.core.ui.analytics.properties.CommonUxAnalyticsProperty
import com.pribedex.mobile.app.feature.settings.analytics.events.logSettingChanged
import com.pribedex.mobile.app.feature.settings.csv.ExportCsvState
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertItemData
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertState
import com.pribedex.mobile.app.feature.settings.model.ShowOverlayScreenAlertState
import com.pribedex.mobile.app.feature.settings.model.TollingVerificationState
import com.pribedex.mobile.app.libs.utility.extensions.formatDisplayName
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The context is used only once, to seed the starting value of hasOverlayPermission from a direct
 * permission check.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val getAllAlertTypesUseCase: GetAllAlertTypesUseCase,
    private val getSelectedVehicleUseCase: GetSelectedVehicleUseCase,
    private val getAllLogInfoUseCase: GetAllLogInfoUseCase,
    private val removeAllLogInfoUseCase: RemoveAllLogInfoUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val syncOfflineSafetyAlertEventsUseCase: SyncOfflineSafetyAlertEventsUseCase,
    private val getAlertSettingByNameUseCase: GetAlertSettingByNameUseCase,
    private val fetchAlertSettingsUseCase: FetchAlertSettingsUseCase,
    private val legacyPreferences: DefaultLegacyPreferences,
    private val getDeviceInfoWithSyncDataUseCase: GetDeviceInfoWithSyncDataUseCase,
    private val networkAvailabilityMonitor: NetworkAvailabilityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    private val runtimeConfigMonitor: RuntimeConfigMonitor,
    getPreferencesUseCase: GetPreferencesUseCase,
    private val updatePreferenceUseCase: UpdatePreferenceUseCase,
    getOverlaySettingUseCase: GetOverlaySettingUseCase,
    private val permissionMonitor: PermissionMonitor,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    private val activityLauncher: ActivityLauncher,
    private val tollsCoordinator: TollsCoordinator,
    val getAlertSettingUseCase: GetAlertSettingUseCase,
    tspIntegrationManager: TspIntegrationManager,
) : ViewModel() {

    // Holds the latest analytics preference write so that a new save can cancel one still in
    // flight. With quick toggling, only the last write is sure to finish.
    private var analyticsSaveJob: Job? = null

    // Read both as a flow in init and as a .value snapshot in the toggle, refresh and network
    // handlers, so those handlers see whatever state was last emitted.
    val tspUserState: StateFlow<TSPUserState> = tspIntegrationManager.getFlowState().state

    // Started eagerly, with its first value taken from a direct permission check, so .value is
    // meaningful right away. overlayScreenEnabled below depends on that at construction.
    val hasOverlayPermission = permissionMonitor
        .observeSystemPermissions(SystemPermission.DRAW_OVER)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            context.isSystemPermissionGranted(SystemPermission.DRAW_OVER)
        )
    // Stays null until preferences first emit. A failed read maps to Preferences(true, true), so
    // analytics reads as enabled. The upstream is kept alive for 5 seconds after the last
    // subscriber leaves.
    val analyticsEnabled = getPreferencesUseCase()
        .map { preferencesEither ->
            // if returns null, we default back to a permissive state
            preferencesEither.orNull() ?: Preferences(true, true)
        }
        .map { preferences ->
            preferences.analyticsEnabled
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    // defaultEnabledState is read once here from hasOverlayPermission.value, so this property must
    // stay declared after it. Later permission changes do not alter that default.
    val overlayScreenEnabled = getOverlaySettingUseCase
        .observeOverlaySettings(
            scope = viewModelScope,
            defaultEnabledState = hasOverlayPermission.value,
            started = SharingStarted.WhileSubscribed(5000)
        )

    // Each private MutableStateFlow is exposed read-only, so only this class changes these states.
    private val _alertState = MutableStateFlow(SettingsAlertState.defaultState)
    val alertStateFlow: StateFlow<SettingsAlertState> = _alertState
    private val _tollingVerificationState = MutableStateFlow(TollingVerificationState.defaultState)
    val tollingVerificationStateFlow: StateFlow<TollingVerificationState> = _tollingVerificationState
    private val _exportCsvState = MutableStateFlow(ExportCsvState.defaultState)
    val exportCsvStateFlow: StateFlow<ExportCsvState> = _exportCsvState
    private val _overlayScreenAlertState =
        MutableStateFlow(ShowOverlayScreenAlertState.defaultState)
    val overlayScreenAlertStateFlow: StateFlow<ShowOverlayScreenAlertState> = _overlayScreenAlertState
    // Starts as true, so the UI treats the device as offline until the network monitor's first
    // status arrives.
    val isOffline = mutableStateOf(true)

    // Null until the vehicle flow emits, and also when that flow yields a failure, because
    // orNull() drops it.
    val selectedVehicle = mutableStateOf<Vehicle?>(null)

    init {

        // States without a TSP provider are skipped, so non-TSP users keep the default overlay
        // alert state. isRequiredByTSP is true when DRAW_OVER is not granted. The toggle is
        // enabled only when the TSP configuration sets no overlay value.
        viewModelScope.launch(dispatcher) {
            tspUserState.collect { state ->
                if (!state.hasTspProvider) return@collect

                _overlayScreenAlertState.update {
                    it.copy(
                        isRequiredByTSP = activityLauncher.getGrantedPermissions()
                            .contains(SystemPermission.DRAW_OVER).not(),
                        isToggleEnabled = state.tspConfiguration.overlay == null
                    )
                }
            }
        }

        viewModelScope.launch(dispatcher) {
            // collect() on the vehicle flow suspends until that flow completes. fetchAlertSettings
            // runs only afterward, and the next selected-vehicle emission waits until both are
            // done.
            getSelectedVehicleUseCase.createSelectedVehicleFlow().collect {
                selectedVehicle.value = it.orNull()

                selectedVehicle.value?.let { selectedVehicle ->
                    getVehicleUseCase(selectedVehicle.id).collect()
                    fetchAlertSettingsUseCase.repository.fetchAlertSettings(selectedVehicle.accountNumber.toString())
                }
            }
        }

        // displayDebugScreen and isSysAdmin both take the logging flag. The create-document intent
        // is built once, and CATEGORY_OPENABLE limits the picker to documents that can be opened
        // as streams.
        viewModelScope.launch(dispatcher) {
            _exportCsvState.update {
                it.copy(
                    displayDebugScreen = legacyPreferences.isLoggingEnabled(),
                    isSysAdmin = legacyPreferences.isLoggingEnabled(),
                    csvDocumentIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "text/comma-separated-values"
                        putExtra(Intent.EXTRA_TITLE, "LogsExported.csv")
                    }
                )
            }
        }


        // On every status, the offline and metered flags are updated. Offline safety alert events
        // are synced only for non-TSP users with internet, and again on each later emission that
        // meets that condition.
        viewModelScope.launch(dispatcher) {
            networkAvailabilityMonitor.observe().collect { networkStatus ->
                isOffline.value = !networkStatus.hasInternet

                if (networkStatus.hasInternet && !tspUserState.value.hasTspProvider) {
                    syncOfflineSafetyAlertEventsUseCase.syncAlertEvents()
                }

                _exportCsvState.update {
                    it.copy(isMeteredConnection = networkStatus.isMeteredConnection)
                }
            }
        }

    }

    // A TSP user without the draw-over permission returns here with nothing logged or saved.
    // Non-TSP users always reach the save. When overlayScreenEnabled is still null, the previous
    // value is logged as true.
    fun toggleOverlayScreenSetting(value: Boolean) {
        // TSP users without the overlay permission can't change this setting
        if (tspUserState.value.hasTspProvider && !activityLauncher.getGrantedPermissions()
                .contains(SystemPermission.DRAW_OVER)
        ) {
            return
        }

        analyticsHelper.logSettingChanged(
            settingEnabled = value,
            previousValue = overlayScreenEnabled.value ?: true,
            hasPermission = hasOverlayPermission.value
        )

        saveOverlayScreenSetting(value)
    }

    // Works from the current snapshot of both lists, so it must run after any change to them or to
    // an item's value.
    fun refreshAlertState() {
        val alertList = _alertState.value.alertList
        val optionalAlertList = _alertState.value.optionalAlertList

        // An empty optional list gives false. A TSP user with no optional alerts therefore never
        // gets select-all on.
        val allSelected = optionalAlertList.isNotEmpty() &&

                optionalAlertList.all {
                    it.value.value == true
                }

        // Example: a non-TSP user whose alerts all have badgeCount 1 gets true. If one alert has
        // badgeCount 2, the result is true only when every optional alert is on. TSP users use
        // allSelected alone.
        val isSelectAllOn = when (tspUserState.value.hasTspProvider) {
            true -> allSelected
            else -> !alertList.any { it.badgeCount != 1 } || allSelected
        }

        _alertState.update {
            it.copy(
                selectAllOn = isSelectAllOn
            )
        }
    }

    // Builds both lists from scratch for each alert type. A null item is looked up under an empty
    // name. Each row's value comes from a lambda that reads the boolean stored under
    // PREFERENCES_KEY plus the id, defaulting to false.
    private suspend fun mapToSettingItems(items: List<AlertType?>) {
        val alertList = mutableListOf<SettingsAlertItemData>()
        val optionalAlertList = mutableListOf<SettingsAlertItemData>()

        items.forEach { item ->
            val alertSetting = getAlertSettingByNameUseCase.repository.getAlertSettingByName(item?.name ?: "")

            // A status of 3 puts the item in the optional list with status 3. featureStatus is
            // then replaced by the carrier setting before the item is added to the main list, so
            // the two copies can carry different statuses.
            if (alertSetting.featureStatus == 3) {
                // extract optional settings
                optionalAlertList.add(
                    SettingsAlertItemData(
                        item?.name?.formatDisplayName(),
                        item?.id,
                        3
                    ) { getAlertSettingUseCase.preferences.preferences.getBoolean(PREFERENCES_KEY + item?.id, false) }
                )

                alertSetting.featureStatus = legacyPreferences.getCarrierSetting(item?.id)
            }

            alertList.add(
                SettingsAlertItemData(
                    item?.name?.formatDisplayName(),
                    item?.id,
                    alertSetting.featureStatus
                ) { getAlertSettingUseCase.preferences.preferences.getBoolean(PREFERENCES_KEY + item?.id, false) }
            )
        }

        // Replaces both lists wholesale. The select-all flag is recomputed only after this update,
        // because refreshAlertState reads the new lists.
        _alertState.update {
            it.copy(
                alertList = alertList,
                optionalAlertList = optionalAlertList
            )
        }

        refreshAlertState()
    }

    // Each alert-type emission rebuilds the lists. Calling this again starts another collector
    // alongside any earlier ones.
    fun updateAlertData() {
        viewModelScope.launch(dispatcher) {
            getAllAlertTypesUseCase.alertTypeRepository
                .getAllAlertTypes()
                .collect {
                    mapToSettingItems(it)
                }

        }
    }

    // Runs on the main dispatcher. The preference is keyed by subtitle. The same alert type
    // appears as separate objects in the main and optional lists, so the optional entry with the
    // matching title is updated too before select-all is recomputed.
    fun updateSettingsAlertData(
        status: Boolean,
        item: SettingsAlertItemData
    ) {
        viewModelScope.launch {
            legacyPreferences.setFeatureEnabled(item.subtitle, status)
            item.mutableValue.value = status

            analyticsHelper.logEvent(
                event = CommonAnalyticsEvent.AlertToggleClicked,
                properties = setOf(CommonUxAnalyticsProperty.NewStateProperty(status))
            )

            _alertState.value.optionalAlertList.find { data -> data.title == item.title }
                ?.let {
                    it.mutableValue.value = status
                }

            refreshAlertState()
        }
    }

    // A null value is ignored. The analytics event is logged synchronously before the preference
    // write is launched, and previousValue may be null here.
    fun saveOverlayScreenSetting(newValue: Boolean?) {
        if (newValue == null) return

        analyticsHelper.logSettingChanged(
            settingEnabled = newValue,
            previousValue = overlayScreenEnabled.value,
            hasPermission = hasOverlayPermission.value
        )

        viewModelScope.launch {
            updatePreferenceUseCase(
                PreferenceUpdate.OverlayScreenPreferenceUpdate(enabled = newValue)
            )
        }
    }

    // Cancelling before relaunching means an older pending write cannot land after a newer one.
    fun saveAnalyticsSetting(newValue: Boolean?) {
        if (newValue == null) return

        analyticsSaveJob?.cancel()
        analyticsSaveJob = viewModelScope.launch {
            updatePreferenceUseCase(
                PreferenceUpdate.AnalyticsPreferenceUpdate(enabled = newValue)
            )
        }
    }

    // Device info is built on the IO dispatcher and stored in the export state for the CSV export.
    fun getDeviceInfo() {
        viewModelScope.launch(dispatcher) {
            _exportCsvState.update {
                it.copy(deviceInfoWithSyncData = getDeviceInfoWithSyncDataUseCase.buildDeviceInfoWithSyncData())
            }
        }
    }

    // Replaces the stored log list with a fresh read each time it is called.
    fun getLogInfoList() {

        viewModelScope.launch(dispatcher) {
            _exportCsvState.update {
                it.copy(logInfoList = getAllLogInfoUseCase())
            }
        }
    }

    // Removes the stored log entries but leaves exportCsvState.logInfoList as it was.
    // getLogInfoList must be called again to show the emptied list.
    fun clearLogInfoData() {
        viewModelScope.launch {
            removeAllLogInfoUseCase()
        }
    }
}

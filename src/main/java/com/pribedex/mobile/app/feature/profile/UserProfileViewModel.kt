/*
 * Backs a user profile screen with flows for device sync info, loading state, the resync snackbar,
 * one-shot logout events, the selected vehicle, session status and combined user details. Device
 * info is built once on the injected IO dispatcher at construction and rebuilt after a resync in
 * which both fetches succeed. The vehicle, session and user flows are shared in viewModelScope and
 * stop five seconds after their last collector leaves. Logout and resync are the only actions, and
 * resync logs analytics before fetching and again after a successful rebuild.
 */
package com.pribedex.mobile.app.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.alertType.analytics.AlertTypeAnalyticsProperties
import com.pribedex.mobile.app.core.domain.alertType.usecases.FetchAlertTypesUseCase
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.common.usecases.FetchSitesUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.GetDeviceInfoWithSyncDataUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.LogOutUserUseCase
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.user.models.Role
import com.pribedex.mobile.app.core.domain.user.usecases.GetCurrentUserUseCase
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.feature.profile.state.ResyncSnackbarState
import com.pribedex.mobile.app.feature.profile.state.UserInfoState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val logOutUserUseCase: LogOutUserUseCase,
    private val getDeviceInfoWithSyncDataUseCase: GetDeviceInfoWithSyncDataUseCase,
    private val fetchSitesUseCase: FetchSitesUseCase,
    private val fetchAlertTypesUseCase: FetchAlertTypesUseCase,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    getSelectedVehicleUseCase: GetSelectedVehicleUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    getCurrentSessionUseCase: GetCurrentSessionUseCase,
    tspIntegrationManager: TspIntegrationManager
) : ViewModel() {
    /**
     * Holds DeviceInfoWithSyncData.EMPTY until the build launched in init completes, so early
     * collectors see that placeholder first.
     */
    private val deviceInfoState = MutableStateFlow(DeviceInfoWithSyncData.EMPTY)
    val deviceInfo: StateFlow<DeviceInfoWithSyncData> = deviceInfoState

    private val isLoadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = isLoadingState

    /**
     * Within this class it is only ever set to SUCCESS or FAILURE by reSyncAlertsAndSites and is
     * never reset to NOT_DISPLAYED.
     */
    val resyncSnackbarState = MutableStateFlow(ResyncSnackbarState.NOT_DISPLAYED)
    val resyncSnackbar: StateFlow<ResyncSnackbarState> = resyncSnackbarState

    /**
     * With no replay or extra buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val logOutEvents = MutableSharedFlow<Boolean>()
    val logOutEventsFlow: SharedFlow<Boolean> = logOutEvents

    /**
     * Failed results become null through getOrNull, so null covers both no vehicle and an error,
     * as well as the time before the first emission.
     */
    val selectedVehicle: StateFlow<Vehicle?> = getSelectedVehicleUseCase
        .createSelectedVehicleFlow()
        .map { it.getOrNull() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * True only when the session result is a success and hasTspProvider returns true; a failed
     * result or a null session gives false.
     */
    val hasActiveSession: StateFlow<Boolean> =
        getCurrentSessionUseCase()
            .map { session -> session.getOrNull()?.hasTspProvider() ?: false }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Emits once both sources have produced a value and again whenever either changes; a missing
     * user yields empty names and email and Role.NONE.
     */
    val userInfoState: StateFlow<UserInfoState> = combine(
        getCurrentUserUseCase.userRepository.currentUser,
        hasActiveSession
    ) { userResult, hasSession ->
        val user = userResult.getOrNull()
        UserInfoState(
            isTspUser = hasSession,
            firstName = user?.firstName ?: "",
            lastName = user?.lastName ?: "",
            userEmail = user?.email ?: "",
            role = user?.role ?: Role.NONE
        )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UserInfoState())

    /**
     * getFlowState is called once, at construction, and its state is exposed as is.
     */
    val tspStatus = tspIntegrationManager.getFlowState().state

    init {
        // Retries until compareAndSet succeeds; if deviceInfoState changed while the info was
        // being built, the read value no longer matches and the info is rebuilt.
        viewModelScope.launch(dispatcher) {
            var value: DeviceInfoWithSyncData
            do {
                value = deviceInfoState.value
                val fresh = getDeviceInfoWithSyncDataUseCase.buildDeviceInfoWithSyncData()
            } while (!deviceInfoState.compareAndSet(value, fresh))
        }
    }

    fun logOutUser() {
        viewModelScope.launch {
            // The event is emitted only after the use case returns, so collectors react to a
            // completed logout.
            logOutUserUseCase()
            logOutEvents.emit(true)
        }
    }

    fun reSyncAlertsAndSites() {
        viewModelScope.launch {
            // Loading covers the analytics call and both fetches, and it is cleared before the
            // device info rebuild starts.
            isLoadingState.value = true
            // Counts captured before fetching feed the ResyncButtonClicked properties.
            val currentDeviceInfo = deviceInfo.value

            analyticsHelper.logEvent(
                CommonAnalyticsEvent.ResyncButtonClicked,
                setOf<AnalyticsProperty<*>>(
                    CommonAnalyticsProperty.SiteCountProperty(currentDeviceInfo.siteCount),
                    CommonAnalyticsProperty.OfflineAlertCountProperty(currentDeviceInfo.offlineSafetyAlertsCount),
                    AlertTypeAnalyticsProperties.AlertTypeCountProperty(currentDeviceInfo.alertTypeCount)
                )
            )
            // Alert types are fetched first and sites second, one after the other in this
            // coroutine.
            val alertTypesResult = fetchAlertTypesUseCase(refresh = true)
            val siteHasFailed =
                fetchSitesUseCase(fallbackToCache = true, forceRefresh = false) is Either.Left
            val alertHasFailed = alertTypesResult is Either.Left
            isLoadingState.value = false
            // Both results must be Right: sites Right with alerts Left gives FAILURE and skips the
            // rebuild.
            if (!siteHasFailed && !alertHasFailed) {
                // Runs as a separate coroutine, so SUCCESS is set without waiting for the rebuild
                // and the snackbar can appear before deviceInfo updates.
                viewModelScope.launch(dispatcher) {
                    // Read after the fetches, so it can differ from the snapshot logged at the
                    // click if another write landed meanwhile.
                    val oldDeviceInfo = deviceInfo.value
                    val newDeviceInfo = getDeviceInfoWithSyncDataUseCase.buildDeviceInfoWithSyncData()
                    var value: DeviceInfoWithSyncData
                    // The loop exits only once newDeviceInfo is stored, replacing whatever value
                    // is current.
                    do {
                        value = deviceInfoState.value
                    } while (!deviceInfoState.compareAndSet(value, newDeviceInfo))
                    val oldSiteCount = oldDeviceInfo.siteCount
                    val newSiteCount = newDeviceInfo.siteCount
                    val oldAlertTypeCount = oldDeviceInfo.alertTypeCount
                    val newAlertTypeCount = newDeviceInfo.alertTypeCount
                    // Reports before and after counts; three sites before and five after logs
                    // OldSiteCount 3 and NewSiteCount 5.
                    analyticsHelper.logEvent(
                        CommonAnalyticsEvent.ResyncSuccessful,
                        setOf(
                            CommonAnalyticsProperty.OldSiteCountProperty(oldSiteCount),
                            CommonAnalyticsProperty.NewSiteCountProperty(newSiteCount),
                            CommonAnalyticsProperty.OldAlertTypeCountProperty(oldAlertTypeCount),
                            CommonAnalyticsProperty.NewAlertTypeCountProperty(newAlertTypeCount)
                        )
                    )
                }
                resyncSnackbarState.value = ResyncSnackbarState.SUCCESS
            } else {
                resyncSnackbarState.value = ResyncSnackbarState.FAILURE
            }
        }
    }
}

/*
 * Keeps the analytics helper's recording switch, user identity and session properties in step with
 * app state. start launches independent collectors on one child scope, each watching a single
 * source (preferences plus runtime config, session, user, selected vehicle, lifecycle) and pushing
 * changes into the helper. Recording is on only when both the user preference and the runtime flag
 * are true, and every off-to-on change replays the current session, role, provider id and vehicle
 * through a one-shot resync. Each call to start launches a fresh set of collectors.
 */
package com.pribedex.mobile.android.core.sync

import android.text.TextUtils
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.preferences.usecases.GetPreferencesUseCase
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.tsp.models.TspAnalyticsProperty
import com.pribedex.mobile.app.core.domain.user.usecases.GetCurrentUserUseCase
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsDestroyed
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsForeground
import com.pribedex.mobile.app.feature.drive.analytics.SessionAnalyticsProperty
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@Singleton
class AnalyticsHelperSyncer @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    private val getPreferencesUseCase: GetPreferencesUseCase,
    private val getCurrentSessionUseCase: GetCurrentSessionUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val lifecycleMonitor: LifecycleMonitor,
    private val getSelectedVehicleUseCase: GetSelectedVehicleUseCase,
    private val runTimeConfigMonitor: RuntimeConfigMonitor,
) : Syncer<AnalyticsHelper> {

    /**
     * The SupervisorJob makes this a child scope in which one collector throwing does not cancel
     * its siblings, while cancelling appScope still cancels all of them.
     */
    private val scope = appScope + SupervisorJob()

    fun start() {
        // One-shot resync of all analytics state, run whenever recording gets enabled.
        suspend fun resyncAnalyticsState() {
            // first() takes only the current snapshot so the resync returns; it runs inside the
            // enable collector, so a later toggle waits until every step here finishes.
            val session = getCurrentSessionUseCase().first()
            setUserInfo(session.getOrNull())
            analyticsHelper.addProperty(SessionAnalyticsProperty.AppVersion())

            val user = getCurrentUserUseCase().first().getOrNull()
            analyticsHelper.addProperty(SessionAnalyticsProperty.UserRole(user?.role))

            applyTspId()

            val vehicle = getSelectedVehicleUseCase.createSelectedVehicleFlow().first()
            applyVehicle(vehicle.getOrNull())
        }

        // Master switch: is recording enabled at all? Built from preferences + the
        // analytics_recorder_enabled runtime config flag.
        scope.launch {
            // combine emits again whenever either source emits. A failed preferences result counts
            // as disabled, and a missing flag resolves to false. Example: analyticsEnabled true
            // with the flag false gives false, so recording stays off.
            getPreferencesUseCase()
                .combine(runTimeConfigMonitor.configs) { prefs, configs ->
                    val analyticsEnabled = prefs.getOrNull()?.analyticsEnabled ?: false
                    val recorderEnabled = configs["analytics_recorder_enabled"]
                        .resolveOrDefault(false)
                    analyticsEnabled && recorderEnabled
                }
                .distinctUntilChanged()
                .collect { enabled ->
                    analyticsHelper.setRecording(enabled)
                    // Only resync state when turning on.
                    if (enabled) resyncAnalyticsState()
                }
        }

        // On login logout transitions
        scope.launch {
            // Every session emission, including a logout that yields no session, rewrites user
            // info and re-adds AppVersion alongside it.
            getCurrentSessionUseCase().collect { session ->
                setUserInfo(session.getOrNull())
                analyticsHelper.addProperty(SessionAnalyticsProperty.AppVersion())
            }
        }

        //UserRole changes collector
        scope.launch {
            // The role is null when the user result failed or holds no user, so the property is
            // still sent on logout.
            getCurrentUserUseCase().collect { user ->
                analyticsHelper.addProperty(SessionAnalyticsProperty.UserRole(user.getOrNull()?.role))
            }
        }

        // Carrier changes collector
        scope.launch {
            // When neither comparison matches, the provider name follows every session change.
            // Otherwise applyTspId runs once and the TspId is never updated afterwards by this
            // collector.
            if (!TextUtils.equals("standard", "platformScience") && !TextUtils.equals("standard", "welvavex")) {
                getCurrentSessionUseCase().collect { session ->
                    analyticsHelper.addProperty(TspAnalyticsProperty.TspId(session.getOrNull()?.resolveProviderName()))
                }
            } else {
                applyTspId()
            }
        }

        //VIN changes collector
        scope.launch {
            // A failed result becomes null, and applyVehicle then skips it, so the last vehicle's
            // properties remain set.
            getSelectedVehicleUseCase.createSelectedVehicleFlow().collect { selectedVehicle ->
                applyVehicle(selectedVehicle.getOrNull())
            }
        }

        // App lifecycle monitor
        scope.launch {
            // Each emission logs exactly one event, so repeated values from the mapped flow
            // produce repeated events.
            lifecycleMonitor.state.mapIsForeground().collect { isForeground ->
                if (isForeground) {
                    analyticsHelper.logEvent(CommonAnalyticsEvent.OnForeground)
                } else {
                    analyticsHelper.logEvent(CommonAnalyticsEvent.OnBackground)
                }
            }
        }

        // App lifecycle monitor
        scope.launch {
            // A false value is reported as OnLaunch, so every non-destroyed emission counts as a
            // launch.
            lifecycleMonitor.state.mapIsDestroyed().collect { isDestroyed ->
                if (isDestroyed) {
                    analyticsHelper.logEvent(CommonAnalyticsEvent.OnDestroy)
                } else {
                    analyticsHelper.logEvent(CommonAnalyticsEvent.OnLaunch)
                }
            }
        }
    }

    /**
     * Picks the TSP id: a fixed id for either named comparison, otherwise the provider name of the
     * current session snapshot, or null when there is no session.
     */
    private suspend fun applyTspId() {
        when {
            TextUtils.equals("standard", "platformScience") -> {
                analyticsHelper.addProperty(TspAnalyticsProperty.TspId("PLATFORMSCIENCE"))
            }

            TextUtils.equals("standard", "welvavex") -> {
                analyticsHelper.addProperty(TspAnalyticsProperty.TspId("WELVAVEX"))
            }

            else -> {
                val session = getCurrentSessionUseCase().first().getOrNull()
                analyticsHelper.addProperty(TspAnalyticsProperty.TspId(session?.resolveProviderName()))
            }
        }
    }

    /**
     * A null session passes empty text for all three fields, so user identity is cleared on logout.
     */
    private fun setUserInfo(session: Session?) {
        analyticsHelper.logView(
            userId = session?.userId?.toString().orEmpty(),
            screenName = session?.b2CUser?.name.orEmpty(),
            title = session?.b2CUser?.email.orEmpty(),
        )
    }

    /**
     * Only a non-null vehicle writes properties; nothing is cleared when the vehicle is absent.
     */
    private fun applyVehicle(vehicle: Vehicle?) {
        vehicle?.let {
            val licensePlate = it.licensePlate

            analyticsHelper.addProperty(SessionAnalyticsProperty.Vin(it.id))
            analyticsHelper.addProperty(SessionAnalyticsProperty.AccountNumber(it.accountNumber))
            analyticsHelper.addProperty(SessionAnalyticsProperty.DeviceIdProperty(it.transponderNumber))
            analyticsHelper.addProperty(SessionAnalyticsProperty.Plate(licensePlate.number))
            analyticsHelper.addProperty(SessionAnalyticsProperty.PlateState(licensePlate.region))
            analyticsHelper.addProperty(SessionAnalyticsProperty.ServiceType(it.serviceType))
            // IsPrecleared is true only for PRE_CLEARED; every other status sends false.
            analyticsHelper.addProperty(
                SessionAnalyticsProperty.IsPrecleared(it.preClearedStatus == PreClearedStatus.PRE_CLEARED),
            )
        }
    }
}

/*
 * Routes drive-mode events (safety alerts, site entry decisions, site approach notices and
 * dismissals) either to a full-screen overlay activity or to the system tray notifier. Every
 * public entry point packs its data into a Bundle and hands it to handleBundle, which decodes it,
 * validates it, and then picks a route. The route depends on state flows kept on the application
 * scope: permissions, the overlay setting and the lifecycle combine into shouldShowOverlay, and a
 * separate flag tracks whether TSP is enabled. handleBundle reads their current values
 * synchronously. Analytics are logged on each path, including fallbacks to notifications and
 * rejected bundles.
 */
package com.pribedex.mobile.app.feature.drive.overlay.notifier

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.os.bundleOf

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.sites.models.SitePhaseType
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsForeground
import com.pribedex.mobile.app.core.permissions.monitor.PermissionMonitor
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.core.tsp.integration.overlaySettings.GetOverlaySettingUseCase
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.analytics.OverlayScreenAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.analytics.OverlayScreenAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.analytics.sendSiteUiDisplayed
import com.pribedex.mobile.app.feature.drive.notification.DriveModeNotifier
import com.pribedex.mobile.app.feature.drive.notification.SmartNotificationAppsHelper
import com.pribedex.mobile.app.feature.drive.notification.SystemTrayDriveModeNotifier
import com.pribedex.mobile.app.feature.drive.overlay.ui.OverlayScreenActivity
import com.pribedex.mobile.app.feature.drive.util.isSpecialAlert

import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.feature.drive.util.isEnabled
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * As a singleton, the flows below are built once and keep collecting on appScope for as long as
 * that scope lives.
 */
@Singleton
class OverlayScreenDriveModeNotifier @Inject constructor(
    @ApplicationContext private val context: Context,
    private val activityLauncher: ActivityLauncher,
    private val systemTrayNotifier: SystemTrayDriveModeNotifier,
    private val bundleHelper: OverlayScreenBundleHelper,
    permissionMonitor: PermissionMonitor,
    getOverlaySettingUseCase: GetOverlaySettingUseCase,
    lifecycleMonitor: LifecycleMonitor,
    private val smartNotificationAppsHelper: SmartNotificationAppsHelper,
    private val analyticsHelper: AnalyticsHelper,
    @ApplicationScope private val appScope: CoroutineScope,
    tspIntegrationManager: TspIntegrationManager,
) : DriveModeNotifier {
    companion object {
        private const val TAG = "DefaultOverlayScreenNotifier"
    }

    /**
     * Eagerly starts each stateIn upstream as soon as the singleton is built, so .value holds
     * current state even before anyone collects these flows.
     */
    private val sharingStarted = SharingStarted.Eagerly

    /**
     * Observes the system permissions the launcher reports as required; both shouldShowOverlay and
     * the fallback reason analytics read this flow.
     */
    private val hasPermissions = permissionMonitor.observeSystemPermissions(*activityLauncher.requiredPermissions().toTypedArray())

    /**
     * The value is nullable, and shouldShowOverlay treats null as "no setting" by falling back to
     * the permission state.
     */
    private val overlaySettingEnabled = getOverlaySettingUseCase.observeOverlaySettings(appScope, null, sharingStarted)

    /**
     * Whether the app is not in the foreground, so the event may be shown on the overlay screen UI
     * instead of a notification
     */
    private val isAppForegrounded: StateFlow<Boolean> = lifecycleMonitor.state.mapIsForeground()
        .map { isInMainApp -> !isInMainApp }
        .stateIn(appScope, sharingStarted, true)

    /**
     * Starts false, so until the first configuration arrives this flag never forces site-approach
     * bundles onto the notification path.
     */
    private val tspEnabled =
        tspIntegrationManager.getFlowState().state.map { config ->
            config.tspConfiguration.isEnabled
        }.stateIn(appScope, sharingStarted, false)

    /**
     * Whether the overlay screen can be shown instead of a system tray notification
     */
    private val shouldShowOverlay: StateFlow<Boolean> = combine(
        hasPermissions,
        overlaySettingEnabled,
        isAppForegrounded
    ) { haveDisplayOverAppsPermission, isOverlaySettingEnabled, isAppForegrounded ->
        val isPermissionSettingEnabled = isOverlaySettingEnabled ?: haveDisplayOverAppsPermission
        // Example: with the permission granted, the setting null and the app in the background,
        // the setting falls back to true and the overlay is allowed. With the setting false, or
        // the app in the foreground, the result is false. Because the initial value is false,
        // events that arrive before the upstreams emit go to the system tray.
        haveDisplayOverAppsPermission && isPermissionSettingEnabled && isAppForegrounded
    }.stateIn(appScope, sharingStarted, false)

    /**
     * handleBundle only accepts the alert back if it is found as JSON under the "alert" and
     * "alert_type" keys.
     */
    override fun showAlert(alert: Alert, type: AlertType?) {
        handleBundle(bundleHelper.toBundle(alert, type))
    }

    /**
     * The keys must match those read in handleBundle, and an empty siteName makes the bundle
     * invalid, so nothing is shown.
     */
    override fun showSiteEntry(decision: Int, siteName: String) {
        handleBundle(bundleOf("decision" to decision, "site_name" to siteName))
    }

    /**
     * A bundle holding only this flag is valid through the dismiss branch. On the fallback path no
     * alert or decision branch matches it, so only the fallback analytics event is sent.
     */
    override fun dismissNotifications() {
        handleBundle(bundleOf("dismiss_activity" to true))
    }

    /**
     * This is suspend only to satisfy the interface; it builds the same bundle as showAlert. The
     * category-specific tray call is chosen later, on the fallback path.
     */
    override suspend fun sendSafetyAlertNotification(alert: Alert, type: AlertType) {
        handleBundle(bundleHelper.toBundle(alert, type))
    }

    override suspend fun sendLowClearanceAlertNotification(alert: Alert, type: AlertType) {
        handleBundle(bundleHelper.toBundle(alert, type))
    }

    /**
     * A null phase becomes an empty string. A bundle that reaches the needsDecision validity
     * branch with it is rejected, because that branch requires a non-empty site_phase.
     */
    override fun showSiteNotification(siteName: String, sitePhase: String?) {
        handleBundle(
            bundleOf(
                "approaching" to true,
                "site_name" to siteName,
                "site_phase" to sitePhase.orEmpty(),
            )
        )
    }

    @Suppress("CyclomaticComplexMethod")
    private fun handleBundle(bundle: Bundle) {
        // Decoding failures are swallowed and yield null. A malformed alert therefore just
        // disables the alert branch instead of throwing.
        val alert = bundle.getString("alert")?.let { alertEncoded ->
            try {
                Json.decodeFromString(Alert.serializer(), alertEncoded)
            } catch (e: Exception) {
                null
            }
        }
        val alertType = bundle.getString("alert_type")?.let { alertTypeEncoded ->
            try {
                Json.decodeFromString(AlertType.serializer(), alertTypeEncoded)
            } catch (e: Exception) {
                null
            }
        }
        val siteName = bundle.getString("site_name")
        val sitePhase = bundle.getString("site_phase")
        // getInt returns the Int.MAX_VALUE default when the key is absent, and that value is
        // mapped to null. A real decision of Int.MAX_VALUE cannot be told apart from no decision.
        val decision: Int? = bundle.getInt("decision", Int.MAX_VALUE).takeIf { it != Int.MAX_VALUE }
        val dismissActivity = bundle.getBoolean("dismiss_activity", false)
        val bundleData = OverlayScreenBundleHelper.OverlayScreenBundleData(
            alert,
            alertType,
            siteName,
            sitePhase,
            decision,
            dismissActivity
        )
        // Branches are tried in order, so an alert pair wins even when site fields are also
        // present. Example: showSiteEntry(1, "") yields decision 1 and siteName "". The second
        // branch then returns false, and the bundle is rejected.
        val isValidBundleData = if (alert != null && alertType != null) {
            true
        } else if (decision != null && siteName != null) {
            siteName.isNotEmpty()
        } else if (bundleData.needsDecision()) {
            !siteName.isNullOrEmpty() && !sitePhase.isNullOrEmpty()
        } else {
            dismissActivity
        }

        if (isValidBundleData) {
            // The "platformScience" flavor always shows the activity directly.
            if (!TextUtils.equals("prepass", "platformScience")) {
                // Falls back to the system tray in three cases: any smart notification app is
                // installed, the overlay is not allowed, or a needsDecision bundle arrives while
                // TSP is enabled. Because && binds tighter than ||, the TSP check applies only to
                // needsDecision bundles.
                if (smartNotificationAppsHelper.packageHelper.anyInstalled(SmartNotificationAppsHelper.SMART_NOTIFICATION_PACKAGES) || !shouldShowOverlay.value || bundleData.needsDecision() && tspEnabled.value) {
                    // Invalidated OverlayScreen showing permission or lifecycle, we need to manually show the
                    // notification for the user
                    appScope.launch {
                        // Used only for the analytics property; it follows the same order as the
                        // validity checks.
                        val bundleType = when {
                            alert != null && alertType != null -> "alert"
                            decision != null && siteName != null -> "decision"
                            bundleData.needsDecision() -> "site"
                            else -> "unknown"
                        }
                        appScope.launch {
                            analyticsHelper.logEvent(
                                OverlayScreenAnalyticsEvent.FallbackToNotification,
                                setOf(
                                    OverlayScreenAnalyticsProperty.FallbackReasonProperty(
                                        when {
                                            // The first matching cause is reported. first()
                                            // suspends until hasPermissions emits, which is why
                                            // this runs inside a coroutine.
                                            smartNotificationAppsHelper.packageHelper.anyInstalled(SmartNotificationAppsHelper.SMART_NOTIFICATION_PACKAGES) -> "smart_apps_detected"
                                            !hasPermissions.first() -> "no_permission"
                                            // This check reads the raw setting without the
                                            // permission fallback used in shouldShowOverlay, so a
                                            // null setting is reported here as setting_disabled.
                                            overlaySettingEnabled.value != true -> "setting_disabled"
                                            // isAppForegrounded is true when the app is not in the
                                            // foreground, so this reason is chosen when the app is
                                            // in the foreground.
                                            !isAppForegrounded.value -> "app_foregrounded"
                                            else -> "unknown"
                                        }
                                    ),
                                    OverlayScreenAnalyticsProperty.BundleTypeProperty(bundleType)
                                ),
                            )
                        }
                        when {
                            alert != null && alertType != null -> {
                                appScope.launch {
                                    // Special alerts use the generic showAlert. Otherwise the
                                    // category id selects the low-clearance notification, and
                                    // every other alert goes to the safety notification.
                                    if (alert.isSpecialAlert()) {
                                        systemTrayNotifier.showAlert(alert, alertType)
                                    } else if (alert.alertTypeCategoryId == "428fae78-08f9-48a2-af3b-0958633839cb") {
                                        systemTrayNotifier.sendLowClearanceAlertNotification(
                                            alert,
                                            alertType
                                        )
                                    } else {
                                        systemTrayNotifier.sendSafetyAlertNotification(
                                            alert,
                                            alertType
                                        )
                                    }
                                }
                            }

                            // Same condition as the validity check, minus the non-empty name test,
                            // which has already passed for any bundle that got here.
                            decision != null && siteName != null -> {
                                appScope.launch {
                                    systemTrayNotifier.showSiteEntry(decision, siteName)
                                }
                            }

                            // orEmpty only satisfies the type here, since a valid needsDecision
                            // bundle already has a non-empty site name.
                            bundleData.needsDecision() -> {
                                appScope.launch {
                                    systemTrayNotifier.showSiteNotification(siteName.orEmpty(), sitePhase)
                                }
                            }
                        }
                    }
                    // Returns before the overlay analytics and the launch, so an event produces
                    // either a notification or the overlay activity, never both.
                    return
                }
            }

            // Reached only when the overlay is shown. The logged event matches the bundle kind,
            // checked in the same order as the validity checks.
            if (alert != null && alertType != null) {
                analyticsHelper.logEvent(
                    CommonDriveAnalyticsEvent.OverlayScreenAlertUiDisplayed,
                    setOf(
                        CommonAnalyticsProperty.AlertNameProperty(alert.name),
                        CommonAnalyticsProperty.AlertTypeNameProperty(alertType.name),
                        CommonAnalyticsProperty.AlertTypeCategoryIdProperty(alertType.id)
                    ),
                )
            } else if (decision != null && siteName != null) {
                // Example: decision 1 logs PULL_IN, and any value outside 0 to 3 logs
                // WEIGH_STATION.
                analyticsHelper.sendSiteUiDisplayed(
                    when (decision) {
                        0 -> CurrentBypassEvent.BYPASS
                        1 -> CurrentBypassEvent.PULL_IN
                        2 -> CurrentBypassEvent.FOLLOW_ROAD_SIGNS

                        3 -> CurrentBypassEvent.FOLLOW_TRANSPONDER

                        else -> CurrentBypassEvent.WEIGH_STATION
                    },
                )
            } else if (bundleData.needsDecision()) {
                // App-only site phases are logged as WEIGH_STATION_APP_ONLY, and a null phase
                // takes the plain WEIGH_STATION value.
                val eventBehavior = if (sitePhase != null && SitePhaseType.isAppOnly(sitePhase)) CurrentBypassEvent.WEIGH_STATION_APP_ONLY else CurrentBypassEvent.WEIGH_STATION
                analyticsHelper.sendSiteUiDisplayed(eventBehavior)
                analyticsHelper.logEvent(
                    CommonDriveAnalyticsEvent.PSSoundSent,
                    setOf(
                        CommonAnalyticsProperty.NameProperty(siteName.orEmpty()),
                        CommonAnalyticsProperty.NameProperty(sitePhase.orEmpty())
                    ),
                )
            }

            // The original bundle, not the decoded data, is forwarded as extras, so
            // OverlayScreenActivity reads the same keys that handleBundle validated.
            activityLauncher.launch(
                context,
                Intent(context, OverlayScreenActivity::class.java).apply {
                    putExtras(bundle)
                    action = Intent.ACTION_VIEW
                    // NEW_TASK is required because context is the application context rather than
                    // an Activity. Combined with MULTIPLE_TASK, each launch may start a separate
                    // task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            )
        } else {
            // Invalid Bundle Data Received
            Log.e(TAG, "Invalid Bundle Data Received $bundleData")
            
            // Uses the same classification as the fallback path, so rejected bundles can be
            // grouped by kind.
            val bundleType = when {
                alert != null && alertType != null -> "alert"
                decision != null && siteName != null -> "decision"
                bundleData.needsDecision() -> "site"
                else -> "unknown"
            }
            
            // Lists every absent field, whatever the bundle kind. Example: the rejected
            // showSiteEntry(1, "") bundle reports site_name,site_phase,alert,alert_type.
            val missingFields = mutableListOf<String>()
            if (siteName.isNullOrEmpty()) missingFields.add("site_name")
            if (sitePhase.isNullOrEmpty()) missingFields.add("site_phase")
            if (alert == null) missingFields.add("alert")
            if (alertType == null) missingFields.add("alert_type")
            if (decision == null) missingFields.add("decision")
            
            // The has-flags duplicate the missing list as separate booleans, and this event is
            // logged synchronously, outside any coroutine.
            analyticsHelper.logEvent(
                OverlayScreenAnalyticsEvent.InvalidBundle,
                setOf(
                    OverlayScreenAnalyticsProperty.BundleTypeProperty(bundleType),
                    OverlayScreenAnalyticsProperty.MissingFieldsProperty(missingFields.joinToString(",")),
                    OverlayScreenAnalyticsProperty.HasSiteNameProperty(!siteName.isNullOrEmpty()),
                    OverlayScreenAnalyticsProperty.HasSitePhaseProperty(!sitePhase.isNullOrEmpty()),
                    OverlayScreenAnalyticsProperty.HasAlertProperty(alert != null),
                    OverlayScreenAnalyticsProperty.HasAlertTypeProperty(alertType != null),
                    OverlayScreenAnalyticsProperty.HasDecisionProperty(decision != null)
                )
            )
        }
    }
}

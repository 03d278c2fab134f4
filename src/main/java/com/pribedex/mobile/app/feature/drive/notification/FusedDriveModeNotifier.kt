/*
 * Fans each drive-mode event out to the home-screen widget and then to one or more of three
 * notifiers, implementing DriveModeNotifier. Every method updates WidgetManager first, then,
 * inside a coroutine on the injected application scope, reads one value from a shared
 * lifecycle-derived Boolean flow and uses it to pick a notifier. The alert methods look up images
 * through GetAlertImageUseCase before touching the widget. The site methods pick an icon id
 * locally and update the widget before launching. Because delivery always runs in appScope,
 * callers, including the suspend methods, return before any notifier is called.
 */
package com.pribedex.mobile.app.feature.drive.notification

import android.text.TextUtils
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.sites.models.SitePhaseType
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsForeground
import com.pribedex.mobile.app.core.widget.WidgetManager
import com.pribedex.mobile.app.feature.drive.overlay.notifier.OverlayScreenDriveModeNotifier
import com.pribedex.mobile.app.feature.drive.usecases.GetAlertImageUseCase
import com.pribedex.mobile.app.feature.drive.util.formatHeight
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Routes each drive event to the home-screen widget first, then to one channel by app state: the
 * sound notifier while the app is in front (its own screen shows the event), otherwise the
 * overlay, with the system tray added for some events.
 */
@Singleton
class FusedDriveModeNotifier @Inject constructor(
    val smartNotificationAppsHelper: SmartNotificationAppsHelper,
    val overlayScreenDriveModeNotifier: OverlayScreenDriveModeNotifier,
    val systemTrayDriveModeNotifier: SystemTrayDriveModeNotifier,
    val soundNotifier: SoundDriveModeNotifier,
    val lifecycleMonitor: LifecycleMonitor,
    @ApplicationScope val appScope: CoroutineScope,
    private val widgetManager: WidgetManager,
    private val getAlertImageUseCase: GetAlertImageUseCase,
) : DriveModeNotifier {
    /**
     * The app-state flow (true while the app is in front, as each isAppBackgrounded below reads it)
     * is created on first use and shared by every send method, so each event reads the same flow.
     */
    private val lazyBooleanFlow = lazy { lifecycleMonitor.state.mapIsForeground() }

    override fun showAlert(alert: Alert, alertType: AlertType?) {
        // The work runs in the application scope, so it outlives the caller and showAlert returns
        // at once. The image lookup and all notifier calls happen later, off the caller's path.
        appScope.launch {
            val images = getAlertImageUseCase(alert, alertType)
            val metadataUi = alert.metadataUi
            // A null metadata map and a map without a "subtitle" key both give an empty subtitle,
            // so the widget always receives a non-null string.
            val subtitle = metadataUi?.get("subtitle") ?: ""
            // The widget is updated before the app-state check, so it shows the alert whichever
            // notifier is chosen below.
            widgetManager.showAlert(images.drawableRes, alert.alertName, subtitle)
            // Distribution check, fixed at build time
            if (TextUtils.equals("prepass", "welvavex")) {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    systemTrayDriveModeNotifier.showAlert(alert, alertType)
                } else {
                    overlayScreenDriveModeNotifier.showAlert(alert, alertType)
                }
            } else {
                // The lazy flow is built on its first read and reused after that. first() suspends
                // until the flow emits, takes that single value and stops collecting, so the
                // choice reflects app state when this coroutine runs, not when showAlert was
                // called.
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    // A true value goes only to the sound notifier and a false value only to the
                    // overlay. No other channel gets a plain alert on this path.
                    soundNotifier.showAlert(alert, alertType)
                } else {
                    overlayScreenDriveModeNotifier.showAlert(alert, alertType)
                }
            }
        }
    }

    override fun showSiteEntry(
        siteType: Int,
        siteName: String,
    ) {
        // Drawable resource ids
        val iconRes = when (siteType) {
            // siteType values 0 to 3 each map to their own icon id. Any other value, such as 5 or
            // -1, falls to the else id, which is the same id showSiteNotification uses when the
            // phase is not an alert phase.
            0 -> 2131165343
            1 -> 2131165367
            2 -> 2131165349
            3 -> 2131165350
            else -> 2131165376
        }
        // Unlike the alert methods, the widget update runs synchronously on the caller's thread
        // before launching, so it never waits for the lifecycle flow.
        widgetManager.showSiteName(iconRes, siteName)

        appScope.launch {
            // Distribution check, fixed at build time
            if (TextUtils.equals("prepass", "welvavex")) {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    systemTrayDriveModeNotifier.showSiteEntry(siteType, siteName)
                } else {
                    overlayScreenDriveModeNotifier.showSiteEntry(siteType, siteName)
                }
            } else {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    // With a true value the sound notifier is always called first and the tray
                    // call may follow it. With a false value the overlay is the only channel.
                    soundNotifier.showSiteEntry(siteType, siteName)
                    // In front the sound always plays. The tray notification is added
                    // only if one of the smart-notification packages is installed.
                    if (smartNotificationAppsHelper.packageHelper.anyInstalled(SmartNotificationAppsHelper.SMART_NOTIFICATION_PACKAGES)) {
                        systemTrayDriveModeNotifier.showSiteEntry(siteType, siteName)
                    }
                } else {
                    overlayScreenDriveModeNotifier.showSiteEntry(siteType, siteName)
                }
            }
        }
    }

    /**
     * Only the widgets and the overlay are cleared, and the tray and sound notifiers are not
     * called. Coroutines already launched by the send methods are neither awaited nor cancelled,
     * so one of them may still deliver after this returns.
     */
    override fun dismissNotifications() {
        widgetManager.updateWidgets()
        overlayScreenDriveModeNotifier.dismissNotifications()
    }

    /**
     * Although declared suspend, the body only launches and returns, so awaiting this call does
     * not wait for the image lookup or for delivery.
     */
    override suspend fun sendSafetyAlertNotification(safetyAlert: Alert, type: AlertType) {
        appScope.launch {
            val images = getAlertImageUseCase(safetyAlert, type)
            val metadataUi = safetyAlert.metadataUi
            val subtitle = metadataUi?.get("subtitle") ?: ""
            // This uses the same widget-first order and empty-subtitle fallback as showAlert.
            widgetManager.showAlert(images.drawableRes, safetyAlert.alertName, subtitle)
            // Distribution check, fixed at build time
            if (TextUtils.equals("prepass", "welvavex")) {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    systemTrayDriveModeNotifier.sendSafetyAlertNotification(safetyAlert, type)
                } else {
                    overlayScreenDriveModeNotifier.sendSafetyAlertNotification(safetyAlert, type)
                }
            } else {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    soundNotifier.sendSafetyAlertNotification(safetyAlert, type)
                } else {
                    overlayScreenDriveModeNotifier.sendSafetyAlertNotification(safetyAlert, type)
                }
            }
        }
    }

    override suspend fun sendLowClearanceAlertNotification(
        lowClearanceAlarmInfo: Alert,
        clwThresholdInFt: AlertType,
    ) {
        appScope.launch {
            val images = getAlertImageUseCase(
                lowClearanceAlarmInfo,
                clwThresholdInFt
            )
            // Here the widget's second line is the text formatHeight builds from the alert's
            // metadata map, not the "subtitle" entry the other alert methods use. clwThresholdInFt
            // is passed only to the image lookup and the notifiers, not to this text.
            val heightInFt = formatHeight(lowClearanceAlarmInfo.metadataUi, null, null, null).text
            widgetManager.showAlert(images.drawableRes, lowClearanceAlarmInfo.alertName, heightInFt)
            // Distribution check, fixed at build time
            if (TextUtils.equals("prepass", "welvavex")) {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    systemTrayDriveModeNotifier.sendLowClearanceAlertNotification(
                        lowClearanceAlarmInfo,
                        clwThresholdInFt
                    )
                } else {
                    overlayScreenDriveModeNotifier.sendLowClearanceAlertNotification(
                        lowClearanceAlarmInfo,
                        clwThresholdInFt
                    )
                }

            } else {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    // The split is the same as in showAlert: sound when the flow's value is true,
                    // overlay when it is false.
                    soundNotifier.sendLowClearanceAlertNotification(
                        lowClearanceAlarmInfo,
                        clwThresholdInFt
                    )
                } else {
                    overlayScreenDriveModeNotifier.sendLowClearanceAlertNotification(
                        lowClearanceAlarmInfo,
                        clwThresholdInFt
                    )
                }


            }
        }
    }

    override fun showSiteNotification(
        siteName: String,
        sitePhase: String?,
    ) {
        // Drawable resource ids
        val iconRes = if (SitePhaseType.isAlertPhase(sitePhase.orEmpty())) {
            // The icon depends only on whether SitePhaseType.isAlertPhase accepts the phase. A
            // null phase is checked as an empty string, while the notifiers below still receive
            // the original null.
            2131165377
        } else {
            2131165376
        }
        // As in showSiteEntry, the widget is set synchronously before the coroutine starts.
        widgetManager.showSiteName(iconRes, siteName)
        appScope.launch {
            // Distribution check, fixed at build time
            if (TextUtils.equals("prepass", "welvavex")) {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    systemTrayDriveModeNotifier.showSiteNotification(
                        siteName,
                        sitePhase
                    )
                } else {
                    overlayScreenDriveModeNotifier.showSiteNotification(siteName, sitePhase)
                }
            } else {
                val isAppBackgrounded = lazyBooleanFlow.value.first()
                if (isAppBackgrounded) {
                    // This mirrors showSiteEntry: sound first, then the tray only when one of the
                    // smart-notification packages is installed.
                    soundNotifier.showSiteNotification(siteName, sitePhase)
                    if (smartNotificationAppsHelper.packageHelper.anyInstalled(SmartNotificationAppsHelper.SMART_NOTIFICATION_PACKAGES)) {
                        systemTrayDriveModeNotifier.showSiteNotification(
                            siteName,
                            sitePhase
                        )
                    }
                } else {
                    // The overlay receives sitePhase unchanged, so a null phase reaches it as null
                    // rather than as the empty string used for the icon check.
                    overlayScreenDriveModeNotifier.showSiteNotification(siteName, sitePhase)
                }
            }
        }
    }
}

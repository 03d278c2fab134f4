/*
 * Bundles several unrelated deferred actions into one callable. A constructor stores four captured
 * values plus an action code. Later, invoke casts those values back to the types that code expects
 * and runs the matching branch. Codes 0 and 1 handle a foreground-work update and a tracer log
 * message. Codes 2 to 9 and any other value drive UI callbacks, which often record an analytics
 * event before changing Compose state or calling a callback. Each branch relies on the caller
 * putting the right value in the right slot; a mismatch only shows up as a ClassCastException when
 * invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work.impl.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

import com.datadog.trace.logger.DatadogCoreTracerLogger
import com.pribedex.mobile.android.ui.login.LoginViewModel
import com.pribedex.mobile.android.ui.login.analytics.LoginAnalyticsEvents
import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.core.models.FileType
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.sendMissingPermissionsDenied
import com.pribedex.mobile.app.core.ui.analytics.events.sendPermissionStatusChangedDenied
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.profile.analytics.logProfileButtonClick
import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState

import java.util.UUID

/**
 * Holds the captured values of one of several deferred actions; [action] selects which one runs.
 */
class DeferredAction : () -> Any? {
    /**
     * Branch selector read by invoke. Codes 0 through 9 each have their own branch, and every
     * other value, negatives included, runs the final else branch.
     */
    @JvmField val action: Int
    /**
     * The slots first to fourth have no fixed type, and each branch decides what it reads from
     * them. For example, fourth is a Context in codes 0, 2, 4, 7, 8 and 9, but a MutableState or
     * FocusManager in the others.
     */
    @JvmField val first: Any?
    @JvmField val fourth: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(helper: AnalyticsHelper?, context: Context?, second: Any?, third: Any?, action: Int) {
        // The helper goes into first and the context into fourth, not in argument order. This
        // matches the analytics branches, which read the helper from first and the Context from
        // fourth.
        this.action = action
        this.first = helper
        this.fourth = context
        this.second = second
        this.third = third
    }

    /**
     * Keeps argument order, so a value passed as third is read back from third.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, action: Int) {
        this.action = action
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Return values differ by branch: code 0 returns null, code 1 returns the built message,
        // and all others return Unit.
        when (action) {
            0 -> {
                // Moves the worker into the foreground service
                val updater = first as WorkForegroundUpdater
                val uuid = second as UUID
                val info = third as ForegroundInfo
                val context = fourth as Context
                val value = uuid.toString()
                // The work spec is looked up by the string form of the id. A missing row and a
                // finished state both throw below, so a foreground request cannot run after the
                // work has completed.
                val spec: WorkSpec? = updater.mWorkSpecDao.getWorkSpec(value)
                if (spec == null || spec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // The processor is told first, then the notification details go to
                // SystemForegroundService by intent. The generational id is split into workSpecId
                // and generation, so the receiver gets both parts.
                updater.mForegroundProcessor.startForeground(value, info)
                val id: WorkGenerationalId = spec.generationalId()
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", info.notification)
                intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                intent.putExtra("KEY_GENERATION", id.generation)
                context.startService(intent)
                return null
            }
            1 -> {
                val logger = first as DatadogCoreTracerLogger
                val message = second as String
                // Builds the message from the logger's name, the text in second and the two extra
                // values from third and fourth, and returns it as the result of invoke.
                return DatadogCoreTracerLogger.generateLogMessage(logger.loggerName, message, third, fourth)
            }
            2 -> {
                // Button on the ELD login overlay
                val helper = first as AnalyticsHelper
                val context = fourth as Context
                val model = second as LoginViewModel
                // The overlay configuration is read from the state when invoke runs, not when the
                // action is built, so later changes to the state are seen.
                val value = (third as MutableState<*>).value as LoginOverlayConfiguration?
                val index = if (value == null) {
                    -1
                } else {
                    // Adding one to the ordinal leaves -1 for a null configuration, which matches
                    // no branch below and does nothing. An ordinal of 1, for instance, gives index
                    // 2 and the app-launch branch.
                    value.ordinal + 1
                }
                when (index) {
                    1 -> {
                        // The event is tracked inside the try, so an exception from either
                        // tracking or opening the app is logged rather than thrown.
                        try {
                            val string = context.getString(2131821355)
                            helper.trackUxEvent(
                                CommonUxEvent.CustomButtonEvent(string, LoginAnalyticsEvents.EleosOverlayReturnHomeButtonClicked, pageName = "log_in_screen")
                            )
                            model.openTspAppOrHome(context)
                        } catch (e1: Exception) {
                            Log.e("log_in_screen", "Exception $e1")
                        }
                    }
                    2 -> {
                        val string = context.getString(2131821356)
                        // Here tracking runs outside the try, so only failures while building or
                        // starting the launch intent are caught and logged.
                        helper.trackUxEvent(
                            CommonUxEvent.CustomButtonEvent(string, LoginAnalyticsEvents.GeotabOverlayOpenButtonClicked, pageName = "log_in_screen")
                        )
                        try {
                            var launchIntentForPackage = context.packageManager
                                .getLaunchIntentForPackage("com.geotab.androidCheckmate")
                            if (launchIntentForPackage != null) {
                                launchIntentForPackage.putExtra("package", "com.geotab.androidCheckmate")
                            }
                            // If the package has no launch intent, the store URL string resource
                            // is formatted with the package name and opened as a VIEW intent
                            // instead.
                            if (launchIntentForPackage == null) {
                                // Falls back to the store page of the app
                                val storeUrl = context.getString(2131821127)
                                val uri = Uri.parse(String.format(storeUrl, "com.geotab.androidCheckmate"))
                                launchIntentForPackage = Intent("android.intent.action.VIEW", uri)
                            }
                            ContextCompat.startActivity(context, launchIntentForPackage, null)
                        } catch (e1: Exception) {
                            Log.e("log_in_screen", "Geotab and Google Play Store Package Not Found: $e1")
                        }
                    }
                    // Ordinals 2 and 3 both send the user to the home screen.
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an
                    // Activity.
                    3, 4 -> {
                        try {
                            val intent = Intent()
                            intent.setAction("android.intent.action.MAIN")
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addCategory("android.intent.category.HOME")
                            context.startActivity(intent, null)
                        } catch (e1: Exception) {
                            Log.e("log_in_screen", "Exception launching home intent: $e1")
                        }
                    }
                }
                // Every configuration, including null, ends here and the branch returns Unit.
                return Unit
            }
            3 -> {
                // Opens the picker for the allowed file types
                val launcher = first as ManagedActivityResultLauncher<Array<String>, *>
                val fileTypes = second as Set<FileType>
                val onPickerShown = third as Function0<*>
                val showPicker = fourth as MutableState<Boolean>
                // The launcher receives each file type's value as a string array. The picker flag
                // is set and the callback run only after launch has been called.
                launcher.launch(fileTypes.map { it.value }.toTypedArray())
                showPicker.value = true
                onPickerShown.invoke()
                return Unit
            }
            4 -> {
                // Location permission denied
                val helper = first as AnalyticsHelper
                val context = fourth as Context
                val preferences = second as LegacyPreferences?
                val onDenied = third as Function0<*>
                val string = context.getString(2131820669)
                helper.trackUxEvent(CommonUxEvent.ButtonEvent(12, string, "location_request_modal"))
                // When preferences is null, both comparisons see null, which differs from each
                // literal, so the denied events are still sent. The status-changed event is added
                // only when the stored email equals the text "null".
                if (preferences?.getDeviceId() != "99999" && preferences?.getDeviceId() != "0") {
                    helper.sendMissingPermissionsDenied()
                    if (preferences?.getUserEmail() == "null") {
                        helper.sendPermissionStatusChangedDenied()
                    }
                }
                // The token write and the denied callback run whatever the device id was. With
                // null preferences, only the callback has an effect.
                preferences?.setAuthToken("Denied")
                onDenied.invoke()
                return Unit
            }
            5 -> {
                val onSelected = first as Function1<Any?, *>
                val provinces = second as StatesProvinces
                val onExpandedChange = third as Function1<Boolean, *>
                val focusManager = fourth as FocusManager
                // Order matters for the dropdown: the chosen name is reported first, then the menu
                // is collapsed, and finally focus moves to the next field.
                onSelected.invoke(provinces.name)
                onExpandedChange.invoke(false)
                focusManager.moveFocus(FocusDirection.Next)
                return Unit
            }
            6 -> {
                val onAddressAdded = first as Function1<Address?, *>
                val helper = second as AnalyticsHelper
                val address = third as MutableState<*>
                val isBottomSheetOpen = fourth as MutableState<Boolean>
                // Passes the address held by the state when invoke runs, which may be null. It
                // then opens the bottom sheet and records the button event.
                onAddressAdded.invoke(address.value as Address?)
                isBottomSheetOpen.value = true
                helper.trackUxEvent(CommonUxEvent.ButtonEvent(4, "add_billing_address", "enrollment"))
                return Unit
            }
            7 -> {
                val helper = first as AnalyticsHelper
                val context = fourth as Context
                val openUrl = second as Function1<String, *>
                val remoteConfig = third as Map<String, *>
                val string = context.getString(2131820992)
                helper.logProfileButtonClick(string)
                // The manage-account URL comes from the runtime config map. Its resolved value is
                // cast to String before being opened, so a value of any other type fails with
                // ClassCastException.
                openUrl.invoke((remoteConfig["manage_account_url"] as RuntimeConfig?).resolveOrDefault("", null) as String)
                return Unit
            }
            8 -> {
                val helper = first as AnalyticsHelper
                val context = fourth as Context
                val uiState = second as State<*>
                val onVehicleSelected = third as Function1<VehicleId, *>
                // Without internet nothing happens, not even the analytics event. With internet
                // but no selected vehicle, only the event is sent.
                if ((uiState.value as CurrentVehicleState).isInternetAvailable) {
                    val string = context.getString(2131821093)
                    helper.trackUxEvent(CommonUxEvent.ButtonEvent(12, string, "current_vehicle_screen"))
                    // uiState.value is read again here, so the vehicle comes from the current
                    // state, not from a copy kept from the check above.
                    val vehicle: Vehicle? = (uiState.value as CurrentVehicleState).selectedVehicle
                    if (vehicle != null) {
                        onVehicleSelected.invoke(VehicleId(vehicle.id))
                    }
                }
                return Unit
            }
            9 -> {
                val helper = first as AnalyticsHelper
                val context = fourth as Context
                val onVehicleSelected = second as Function1<VehicleWithUserData, *>
                val data = third as VehicleWithUserData
                // Tracks the same string resource as code 8 but under a different screen name,
                // then passes the captured vehicle on unchanged.
                val string = context.getString(2131821093)
                helper.trackUxEvent(CommonUxEvent.ButtonEvent(12, string, "select_vehicle_screen"))
                onVehicleSelected.invoke(data)
                return Unit
            }
            else -> {
                // Clears the entered text after the callback ran
                val tryToFetchVehicles = first as Function0<*>
                val onTextChange = second as Function1<String, *>
                val vehicleTextValue = third as MutableState<String>
                val initialVehicleSelection = fourth as MutableState<Boolean>
                // The fetch runs every time, but the clearing steps run only when text was
                // entered. With "abc", the text is cleared, onTextChange receives the cleared
                // value and the initial-selection flag is set. A field that is already empty
                // triggers nothing more.
                tryToFetchVehicles.invoke()
                if (vehicleTextValue.value.length > 0) {
                    vehicleTextValue.value = ""
                    onTextChange.invoke("")
                    initialVehicleSelection.value = true
                }
                return Unit
            }
        }
    }
}

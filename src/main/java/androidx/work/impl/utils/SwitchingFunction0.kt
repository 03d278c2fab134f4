/*
 * Runs one of several small zero-argument actions, picked by an integer selector, with that
 * action's three inputs stored as untyped fields. Selector 0 records a work item's progress inside
 * a database transaction, and selector 1 builds a log message. Selectors 2 to 16 are UI callbacks:
 * each mixes navigation or state changes with analytics events, and the order of those two differs
 * from case to case. Any other selector cancels a session upload by clearing its files and stored
 * entry, then reporting the result. Instances hold no mutable state of their own, so the same
 * instance can be invoked repeatedly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work.impl.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import com.datadog.trace.logger.DatadogCoreTracerLogger
import com.pribedex.mobile.android.R
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavItem
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsProperties
import com.pribedex.mobile.app.feature.enrollment.analytics.logEnrollmentButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.logEnrollmentEvent
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModelState
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModelState
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel.EnrollmentImportVehiclesViewModel
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import com.uxcam.internals.PendingSessionFiles
import com.uxcam.internals.SdkLogReporter
import com.uxcam.internals.SdkPreferences
import com.uxcam.internals.SessionFiles
import com.uxcam.internals.SessionUpload
import com.uxcam.screenaction.log.Verbose
import java.util.UUID
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

/**
 * A single zero-argument function whose behaviour is chosen by selector; first, second and third
 * hold that branch's inputs as Any? and are cast back when invoked.
 */
class SwitchingFunction0(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val selector: Int
) : Function0<Any?> {

    /**
     * Places onNavigate in first, accountId in second and state in third with selector 9, the order
     * the casts in branch 9 expect.
     */
    constructor(
        accountId: UUID?,
        onNavigate: (EnrollmentId, EnrollmentNavigationViewModelState) -> Unit,
        state: State<EnrollmentNavigationViewModelState>
    ) : this(onNavigate, accountId, state, 9)

    /**
     * Each branch casts first, second and third to its own types, so building an instance with a
     * mismatched selector throws ClassCastException here. Any selector outside 0 to 16 runs the
     * else branch.
     */
    override fun invoke(): Any? {
        // The return value depends on the branch: null for 0 and for the else branch, the built
        // string for 1, the validator's list for 10, and Unit for the rest.
        when (this.selector) {
            0 -> {
                val updater = this.first as WorkProgressUpdater
                val id = this.second as UUID
                val progressData = this.third as Data
                // The string form of the id is the key for both the WorkSpec lookup and the stored
                // progress row.
                val workSpecId = id.toString()
                Logger.get().debug(WorkProgressUpdater.TAG, "Updating progress for " + id + " (" + progressData + ")")
                val workDatabase = updater.mWorkDatabase
                // The transaction keeps the state check and the progress insert together, so no
                // other write can change the state between them.
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                    // With no WorkSpec row, checkNotNull throws IllegalStateException. The catch
                    // below logs and rethrows it, and the transaction ends without being marked
                    // successful.
                    checkNotNull(workSpec) { "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result." }
                    // Only a RUNNING WorkSpec gets a progress row. Any other state, such as a
                    // finished one, only logs a warning, and the transaction is still marked
                    // successful because nothing was written.
                    if (workSpec.state === WorkInfo.State.RUNNING) {
                        val progress = WorkProgress(workSpecId, progressData)
                        workDatabase.workProgressDao().insert(progress)
                    } else {
                        Logger.get().warning(WorkProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    // Success is marked only after the optional insert, so the endTransaction in
                    // finally commits just when every earlier step in the try completed.
                    workDatabase.setTransactionSuccessful()
                    return null
                } catch (throwable: Throwable) {
                    // The error is logged and then rethrown unchanged, so callers still see the
                    // original failure.
                    Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", throwable)
                    throw throwable
                } finally {
                    // This runs on both the normal return and the rethrow, so the transaction
                    // opened above never stays open on this thread.
                    workDatabase.endTransaction()
                }
            }
            1 -> {
                val logger = this.first as DatadogCoreTracerLogger
                val format = this.second as String
                val args = this.third as Array<Any?>
                // The argument array is spread into varargs, and the logger's name is passed along
                // with the format.
                return DatadogCoreTracerLogger.generateLogMessage(logger.loggerName, format, *args)
            }
            2 -> {
                val item = this.first as BottomNavItem
                val analyticsHelper = this.second as AnalyticsHelper
                val onClick = this.third as (NavGraph.NavBarNavGraph) -> Unit
                val destination = item.graph
                // Both graph variants of a tab map to one screen name, for example TspProfile
                // gives "profile". Any other graph throws here, before any analytics or
                // navigation.
                val screen = when (destination) {
                    NavGraph.NavBarNavGraph.Drive, NavGraph.NavBarNavGraph.TspDrive -> "drive"
                    NavGraph.NavBarNavGraph.Profile, NavGraph.NavBarNavGraph.TspProfile -> "profile"
                    NavGraph.NavBarNavGraph.Settings, NavGraph.NavBarNavGraph.TspSettings -> "settings"
                    else -> throw NoWhenBranchMatchedException()
                }
                analyticsHelper.trackUxEvent(CommonUxEvent.TabClickedEvent(screen))
                // The tab event is tracked before navigating, and the callback receives the item's
                // own graph.
                onClick.invoke(destination)
                return Unit
            }
            3 -> {
                val focusManager = this.first as FocusManager
                val onSelect = this.second as (Any?) -> Unit
                val fleetInformation = this.third as EnrollmentFleetInformation
                // Focus is dropped before the selection is handed on.
                focusManager.clearFocus(false)
                onSelect.invoke(fleetInformation)
                return Unit
            }
            4 -> {
                val onTravelTypeChange = this.first as (String) -> Unit
                val travelType = this.second as EnrollmentFleetTravelTypes
                val analyticsHelper = this.third as AnalyticsHelper
                // The travel type's toString is both the value passed to the callback and the
                // analytics property below, so the two always match.
                onTravelTypeChange.invoke(travelType.toString())
                val event = EnrollmentAnalyticsEvents.EnrollmentTravelTypeUpdated
                val scenario = travelType.toString()
                analyticsHelper.trackUxEvent(CommonUxEvent.CustomButtonEvent("travel_type_toggle", event, setOf(EnrollmentAnalyticsProperties.EnrollmentTravelTypeProperty(scenario)), "enrollment"))
                return Unit
            }
            5 -> {
                val focusManager = this.first as FocusManager
                val analyticsHelper = this.second as AnalyticsHelper
                val onNavigateNext = this.third as () -> Unit
                focusManager.clearFocus(false)
                // The click is logged under the "create_your_password" screen before navigating
                // on.
                analyticsHelper.logEnrollmentButtonClick("next", EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked, "create_your_password")
                onNavigateNext.invoke()
                return Unit
            }
            6 -> {
                val analyticsHelper = this.first as AnalyticsHelper
                val onNavigateBack = this.second as (EnrollmentId?) -> Unit
                val state = this.third as State<EnrollmentRegistrationViewModelState>
                logEnrollmentEvent(EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked, analyticsHelper, "tell_us_about_yourself")
                // The state is read when the action runs, not when it was built, so the latest
                // enrollment id is used.
                val value = state.value.enrollmentId
                // A missing enrollment id is passed on as null.
                onNavigateBack.invoke(value)
                return Unit
            }
            7 -> {
                val onClick = this.first as (() -> Unit)
                val analyticsHelper = this.second as AnalyticsHelper
                val serviceType = this.third as EnrollmentOffering
                // The callback runs before the event is tracked, and the offering's enum name
                // becomes the event name.
                onClick.invoke()
                val eventName = serviceType.name
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(4, eventName, "enrollment_pricing_and_services"))
                return Unit
            }
            8 -> {
                val viewModel = this.first as EnrollmentImportVehiclesViewModel
                val analyticsHelper = this.second as AnalyticsHelper
                val onNavigateNext = this.third as () -> Unit
                // Selected vehicles are stored before the click is logged and before navigating to
                // the next step.
                viewModel.storeSelectedVehiclesToDB()
                analyticsHelper.logEnrollmentButtonClick("next", EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked, "import_vehicles")
                onNavigateNext.invoke()
                return Unit
            }
            9 -> {
                val onNavigate = this.first as (EnrollmentId, EnrollmentNavigationViewModelState) -> Unit
                val accountId = this.second as UUID?
                val state = this.third as State<EnrollmentNavigationViewModelState>
                // With a null account id nothing is navigated to, but Unit is still returned.
                if (accountId != null) {
                    onNavigate.invoke(EnrollmentId(accountId), state.value)
                }
                return Unit
            }
            10 -> {
                val validate = this.first as (EnrollmentVehicle?, EnrollmentFleetInformation) -> List<*>
                val fleetInformation = this.second as EnrollmentFleetInformation
                // The third field is read as a state at call time, and its possibly null vehicle
                // is passed with the fleet information. The validator's list is returned as is.
                return validate.invoke((this.third as MutableState<*>).value as EnrollmentVehicle?, fleetInformation)
            }
            11 -> {
                val onVehicleAdded = this.first as (EnrollmentVehicle) -> Unit
                val analyticsHelper = this.second as AnalyticsHelper
                val selectedVehicle = this.third as MutableState<EnrollmentVehicle>
                // The vehicle is handed to the callback first.
                onVehicleAdded.invoke(selectedVehicle.value)
                // The analytics properties come from the value read after the callback returns, so
                // a change the callback makes to the state shows up in the logged event.
                val vehicle = selectedVehicle.value
                // Three properties are collected in a set: VIN, vehicle id and plate.
                val analyticEvents = mutableSetOf<EnrollmentAnalyticsProperties<*>>(
                    EnrollmentAnalyticsProperties.EnrollmentVinProperty(vehicle.vin)
                )
                analyticEvents.add(EnrollmentAnalyticsProperties.EnrollmentVehicleIdProperty(vehicle.vehicleId))
                analyticEvents.add(EnrollmentAnalyticsProperties.EnrollmentPlateProperty(vehicle.plate))
                analyticsHelper.logEvent(EnrollmentAnalyticsEvents.EnrollmentYourVehiclesVehicleAdded, analyticEvents)
                return Unit
            }
            12 -> {
                val onVehicleRemoved = this.first as (EnrollmentVehicle) -> Unit
                val vehicle = this.second as EnrollmentVehicle
                val analyticsHelper = this.third as AnalyticsHelper
                // Unlike selector 11, the vehicle here is a fixed value captured at construction,
                // so the callback and the event always see the same vehicle.
                onVehicleRemoved.invoke(vehicle)
                val analyticEvents2 = mutableSetOf<EnrollmentAnalyticsProperties<*>>(
                    EnrollmentAnalyticsProperties.EnrollmentVinProperty(vehicle.vin)
                )
                analyticEvents2.add(EnrollmentAnalyticsProperties.EnrollmentVehicleIdProperty(vehicle.vehicleId))
                analyticEvents2.add(EnrollmentAnalyticsProperties.EnrollmentPlateProperty(vehicle.plate))
                analyticsHelper.logEvent(EnrollmentAnalyticsEvents.EnrollmentYourVehiclesVehicleRemoved, analyticEvents2)
                return Unit
            }
            13 -> {
                val onMethodChange = this.first as (EnrollmentVerificationMethod) -> Unit
                val method = this.second as EnrollmentVerificationMethod
                val analyticsHelper = this.third as AnalyticsHelper
                // The method is applied before the toggle event is tracked, and its toString is
                // the property value sent.
                onMethodChange.invoke(method)
                val event = EnrollmentAnalyticsEvents.EnrollmentVerificationMethodUpdated
                val scenario2 = method.toString()
                analyticsHelper.trackUxEvent(CommonUxEvent.CustomButtonEvent("verification_method_toggle", event, setOf(EnrollmentAnalyticsProperties.EnrollmentVerificationMethodProperty(scenario2)), "enrollment"))
                return Unit
            }
            14 -> {
                val text = this.first as String
                val passwordState = this.second as MutableState<TextFieldValue>
                val isSelected = this.third as MutableState<Boolean>
                // The whole field value is replaced with the given text, then the selection flag
                // is cleared.
                passwordState.value = TextFieldValue(text)
                isSelected.value = false
                return Unit
            }
            15 -> {
                val preferences = this.first as LegacyPreferences?
                val state = this.second as TspAppState
                val showBottomSheet = this.third as MutableState<Boolean>
                // A null preferences object only skips this step. The permission reset and the
                // sheet dismissal below still run.
                preferences?.setAnalyticsEnabled(true)
                // The denied-permission state is reset to NONE so the app state no longer reports
                // a denial.
                state.permissionDenied.value = Permissions.NONE
                showBottomSheet.value = false
                return Unit
            }
            16 -> {
                val analyticsHelper = this.first as AnalyticsHelper
                val context = this.second as Context
                // The confirm action is taken from the ref's element when invoked, so an action
                // stored into the ref after this object was built is the one that runs.
                val onConfirm = this.third as Ref.ObjectRef<*>
                // The label is read from resources at call time, so the event carries the OK text
                // of the current locale.
                val label = context.getString(R.string.ok)
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, label, "permission_error_modal"))
                (onConfirm.element as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val uploadTask = this.first as SessionUpload
                val sessionId = this.second as String
                val sessionDataManager = this.third as SdkPreferences
                SessionFiles.a(uploadTask.i)
                val fileStore = uploadTask.f
                (fileStore as PendingSessionFiles).a(uploadTask.i)
                // The session id is passed on before the local preference entry is removed below.
                sessionDataManager.g(sessionId)
                val sharedPreferences = sessionDataManager.a
                // The entry keyed by the session id is removed only when this preferences field is
                // non-null, and apply writes it asynchronously.
                if (sharedPreferences != null) {
                    sharedPreferences.edit().remove(sessionId).apply()
                }
                Verbose.i("cancel session deleted from preference", Verbose.LogTag.SESSION_UPLOAD)
                Verbose.i("Successfully Cancelled Session", Verbose.LogTag.SESSION_UPLOAD)
                // Tracing the replacements gives "[SUCCESS] File Cancelled: success". The #method#
                // marker is replaced first, and the inserted text contains no #status# marker to
                // be touched by the second replace.
                val message = "[#status#] #method#".replace("#method#", "File Cancelled: success").replace("#status#", "SUCCESS")
                val absolutePath = uploadTask.i.absolutePath
                val map = HashMap<String, String>()
                // The report carries the cancelled file's absolute path and a fixed "false" for
                // is_offline.
                map["file_name"] = absolutePath
                map["is_offline"] = "false"
                SdkLogReporter.c(message, map)
                // Like selector 0, this branch returns null rather than Unit.
                return null
            }
        }
    }
}

/*
 * Packs many unrelated one-argument actions into one function object. The caller builds it with a
 * kind number and two captured values, then later invokes it with the runtime argument. Kinds 0–3,
 * 10 and 14–21 write Room entities through a DAO's upsert or update adapter on the
 * SQLiteConnection they receive. The middle kinds handle Compose focus, navigation, keyboard,
 * semantics, insets, snackbar progress, permission results and Handler cleanup. Any other kind
 * runs a query that reports whether a preference row exists. Most kinds return Unit, the query
 * returns a Boolean, and kind 6 returns its dispose result.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import android.view.View
import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.exclude
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavController
import androidx.sqlite.SQLiteConnection
import android.os.Handler
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.alertEvent.local.AlertEventDao_Impl
import com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBAlertEvent
import com.pribedex.mobile.app.core.data.alertImage.local.AlertImageDao_Impl
import com.pribedex.mobile.app.core.data.alertImage.local.enties.DBAlertImage
import com.pribedex.mobile.app.core.data.alertSettings.local.AlertSettingsDao_Impl
import com.pribedex.mobile.app.core.data.alertSettings.local.entities.DBAlertSettings
import com.pribedex.mobile.app.core.data.alertType.local.AlertTypeDao_Impl
import com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType
import com.pribedex.mobile.app.core.data.enrollment.dot.local.EnrollmentDotDao_Impl
import com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta
import com.pribedex.mobile.app.core.data.lastDecision.local.LastDecisionDao_Impl
import com.pribedex.mobile.app.core.data.lastDecision.local.entities.DBLastDecision
import com.pribedex.mobile.app.core.data.logInfo.local.LogInfoDao_Impl
import com.pribedex.mobile.app.core.data.logInfo.local.entities.DBLogInfo
import com.pribedex.mobile.app.core.data.preferences.local.DBPreferencesDao_Impl
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceType
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.webSocketData.local.WebSocketDataDao_Impl
import com.pribedex.mobile.app.core.data.webSocketData.local.entities.DBWebSocketMessage
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.permissions.state.RuntimePermissionState
import com.pribedex.mobile.app.core.permissions.state.multiple.MultipleRuntimePermissionsState
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModelState
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.FleetDispatchLambda
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.navigateToEnrollmentContact
import com.pribedex.mobile.app.libs.designsystem.ModeSwitchAction
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackBarData
import com.pribedex.mobile.app.libs.designsystem.component.SoftKeyboardGlobalLayoutListener

/**
 * Function object shared by several small actions: [kind] selects the action,
 * [first] and [second] hold the values it captured.
 */
class DatabaseWriteAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 22 has no branch of its own, so it goes to the else query with the user id as first and
     * the preference type as second.
     */
    internal constructor(userId: String, dao: DBPreferencesDao_Impl, type: DBPreferenceType) : this(22, userId, type)

    /**
     * Needed because kind 8 calls exclude on WindowInsets, which is marked with
     * ExperimentalLayoutApi.
     */
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(o: Any?): Any? {
        // Each branch casts first, second and o to the types that kind expects. A mismatch on a
        // plain class throws ClassCastException at once. Casts to function or generic types are
        // unchecked, so a wrong value only fails later, when it is used.
        return when (kind) {
            // Upserts a whole list of vehicles in a single adapter call on the caller's
            // connection; kind 3 does the same for a single vehicle.
            0 -> {
                val dao = first as VehicleDao_Impl
                val vehicles = second as List<DBVehicle>
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBVehicle.upsert(connection, vehicles)
                Unit
            }
            // Updates the user–vehicle relation row through the DAO's update adapter, which works
            // on the columns of DBUserVehicleRelationUpdate.
            1 -> {
                val dao = first as VehicleDao_Impl
                val update = second as DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate
                val connection = o as SQLiteConnection
                dao.__updateAdapterOfDBUserVehicleRelationUpdate.handle(connection, update)
                Unit
            }
            // Same pattern as kind 1, but uses the adapter for DBUserVehicleSelectedUpdate.
            2 -> {
                val dao = first as VehicleDao_Impl
                val update = second as DBUserVehicleCrossRefUpdate.DBUserVehicleSelectedUpdate
                val connection = o as SQLiteConnection
                dao.__updateAdapterOfDBUserVehicleSelectedUpdate.handle(connection, update)
                Unit
            }
            3 -> {
                val dao = first as VehicleDao_Impl
                val vehicle = second as DBVehicle
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBVehicle.upsert(connection, vehicle)
                Unit
            }
            // Focus is cleared without forcing before the callback runs, so the callback sees the
            // field already unfocused.
            4 -> {
                val focusManager = first as FocusManager
                val onChange = second as (Boolean) -> Unit
                val value = o as Boolean
                focusManager.clearFocus(false)
                onChange(value)
                Unit
            }
            // The state's enrollment id is read once and kept in a local, so the null check and
            // the call use the same value.
            5 -> {
                val onEnrollmentReady = first as (EnrollmentId) -> Unit
                val navController = second as NavController
                val state = o as EnrollmentNavigationViewModelState
                val enrollmentId = state.enrollmentId
                // Both conditions are required. With accountCreated true but a null id, the else
                // branch runs and navigates with a null id.
                if (state.accountCreated && enrollmentId != null) {
                    onEnrollmentReady(enrollmentId)
                } else {
                    // When the id is null, null is passed on as the contact screen argument; the
                    // options block hands the nav options to FleetDispatchLambda(28).
                    navController.navigateToEnrollmentContact(enrollmentId?.value) { FleetDispatchLambda(28)(this) }
                }
                Unit
            }
            // Returns the result of scope.onDispose, not Unit, so this kind fits a
            // DisposableEffect body.
            6 -> {
                val view = first as View
                val onKeyboardChange = second as () -> Unit
                val scope = o as DisposableEffectScope
                val listener = SoftKeyboardGlobalLayoutListener(view, onKeyboardChange)
                // Cleanup runs when the effect leaves composition or restarts; the layout listener
                // is removed only while its attached flag is set.
                scope.onDispose {
                    if (listener.isGlobalLayoutAttached) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                        // The flag is reset so that a second cleanup does not try to remove the
                        // layout listener again.
                        listener.isGlobalLayoutAttached = false
                    }
                    // The attach-state listener is always removed, whatever the value of the flag.
                    view.removeOnAttachStateChangeListener(listener)
                }
            }
            7 -> {
                val action = first as ModeSwitchAction
                val keyboardController = second as SoftwareKeyboardController
                val receiver = o as SemanticsPropertyReceiver
                // Accessibility services then announce the element as a dropdown list instead of a
                // plain control.
                receiver.role = Role.DropdownList
                // The click first runs the mode switch and then hides the soft keyboard. Returning
                // true reports that the click was handled.
                receiver.onClick {
                    action()
                    keyboardController.hide()
                    true
                }
                Unit
            }
            8 -> {
                val mutableInsets = first as MutableWindowInsets
                val windowInsets = second as WindowInsets
                val consumedWindowInsets = o as WindowInsets
                // The stored insets become the window insets minus the ones already consumed, so
                // only what is left reaches the content.
                mutableInsets.insets = windowInsets.exclude(consumedWindowInsets)
                Unit
            }
            // The new progress is stored before any dismiss check, so the state always shows the
            // last value.
            9 -> {
                val snackBarData = first as PrePassSnackBarData
                val progress = second as MutableFloatState
                val value = o as Float
                progress.floatValue = value
                // Values of 100 or more dismiss the snackbar; for example, 100f dismisses while
                // 99.5f keeps it open.
                if (value >= 100.0f) {
                    snackBarData.dismiss()
                }
                // Negative values also dismiss it, for example -1f. NaN fails both comparisons, so
                // it stores the value and leaves the snackbar open.
                if (value < 0.0f) {
                    snackBarData.dismiss()
                }
                Unit
            }
            // Upserts one websocket message on the connection the caller supplies.
            10 -> {
                val dao = first as WebSocketDataDao_Impl
                val message = second as DBWebSocketMessage
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBWebSocketMessage.upsert(connection, message)
                Unit
            }
            // The permission state is updated before the caller's callback runs, so the callback
            // reads the new grant status.
            11 -> {
                val permissionState = first as RuntimePermissionState
                val onResult = second as (Boolean) -> Unit
                val granted = o as Boolean
                permissionState.onPermissionResult(granted)
                onResult(granted)
                Unit
            }
            // Same order as kind 11, but for a map of permission names to grant results.
            12 -> {
                val permissionsState = first as MultipleRuntimePermissionsState
                val onResult = second as (Map<String, Boolean>) -> Unit
                val permissionsResult = o as Map<String, Boolean>
                permissionsState.onPermissionsResult(permissionsResult)
                onResult(permissionsResult)
                Unit
            }
            // Removes any pending posts of the runnable from the handler, whether the throwable is
            // null or not.
            13 -> {
                val handler = first as Handler
                val block = second as Runnable
                val cause = o as Throwable?
                handler.removeCallbacks(block)
                Unit
            }
            // Kinds 14 to 21 each upsert one entity through the matching DAO's adapter on the
            // supplied connection.
            14 -> {
                val dao = first as AlertEventDao_Impl
                val event = second as DBAlertEvent
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBAlertEvent.upsert(connection, event)
                Unit
            }
            15 -> {
                val dao = first as AlertImageDao_Impl
                val image = second as DBAlertImage
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBAlertImage.upsert(connection, image)
                Unit
            }
            16 -> {
                val dao = first as AlertSettingsDao_Impl
                val settings = second as DBAlertSettings
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBAlertSettings.upsert(connection, settings)
                Unit
            }
            // The cast needs an ArrayList specifically; any other List implementation fails it.
            17 -> {
                val dao = first as AlertTypeDao_Impl
                val alertTypes = second as ArrayList<DBAlertType>
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBAlertType.upsert(connection, alertTypes)
                Unit
            }
            18 -> {
                val dao = first as EnrollmentDotDao_Impl
                val ifta = second as DBEnrollmentIfta
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBEnrollmentIfta.upsert(connection, ifta)
                Unit
            }
            19 -> {
                val dao = first as LastDecisionDao_Impl
                val decision = second as DBLastDecision
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBLastDecision.upsert(connection, decision)
                Unit
            }
            20 -> {
                val dao = first as LogInfoDao_Impl
                val info = second as DBLogInfo
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBLogInfo.upsert(connection, info)
                Unit
            }
            // Writes one preference row; kind 22 reads from the same table.
            21 -> {
                val dao = first as DBPreferencesDao_Impl
                val preference = second as DBPreference
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfDBPreference.upsert(connection, preference)
                Unit
            }
            else -> {
                // Checks whether a preference of the given type exists for the user.
                val userId = first as String
                val type = second as DBPreferenceType
                val connection = o as SQLiteConnection
                // Stays false when step finds no row or the query returns 0.
                var exists = false
                // Bind indices are 1-based. The type is bound by its name, as rows store it.
                val statement: SQLiteStatement = connection.prepare("SELECT EXISTS(SELECT 1 FROM preferences WHERE user_id = ? AND type = ?)")
                // The try starts only after prepare, so a failure in prepare leaves nothing to
                // close.
                try {
                    statement.bindText(1, userId)
                    statement.bindText(2, type.name)
                    // The EXISTS query returns one row holding 0 or 1; for example, a match gives
                    // 1, so the check passes and exists becomes true.
                    if (statement.step() && statement.getLong(0).toInt() != 0) {
                        exists = true
                    }
                } finally {
                    // The statement is closed even when binding or stepping throws, so no prepared
                    // statement stays open on the connection.
                    statement.close()
                }
                // The Boolean is boxed as the Any? result, unlike the Unit from the write kinds.
                exists
            }
        }
    }
}

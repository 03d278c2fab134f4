/*
 * Gathers many small one-argument callbacks into one callable class, with each instance fixed to
 * one behavior by the integer passed at construction. Each call to invoke casts the untyped input
 * to the type its branch expects and returns that branch's result, or Unit. Most branches
 * configure NavOptionsBuilder for enrollment navigation, and others build route text, read state
 * fields, set test tags or derive notification extras. Apart from dispatchId, no state is kept, so
 * each call is independent. Passing an input of the wrong type throws ClassCastException.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavOptionsBuilder
import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import com.pribedex.mobile.app.feature.drive.bypass.BypassWebSocketDelegate
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeState
import com.pribedex.mobile.app.feature.drive.notification.welvavex.WelvavexDisplayPriority
import com.pribedex.mobile.app.feature.drive.notification.welvavex.WelvavexNotificationPriority
import com.pribedex.mobile.app.feature.drive.ui.defaultVehicleDisplay
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetRoute
import com.pribedex.mobile.app.feature.enrollment.ui.login.EnrollmentLoginRoute
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordRoute
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentMethodRoute
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactRoute
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingRoute
import com.pribedex.mobile.app.feature.enrollment.ui.verification.EnrollmentVerificationNavGraph
import kotlin.time.Duration.Companion.seconds

/** Shared implementation of several small single-argument lambdas, selected by [dispatchId]. */
class NavigationLambdaDispatcher(val dispatchId: Int) : (Any?) -> Any? {
    /**
     * dispatchId is read on every call but never changes, so one instance always runs the same
     * branch; ids 0 to 28 have their own branches and any other value, negatives included, falls
     * to else.
     */
    override fun invoke(input: Any?): Any? = when (dispatchId) {
        // Builds a name-and-placeholder pair from the argument name, for example "userId" becomes
        // "userId={userId}".
        0 -> (input as String).let { argument -> "$argument={$argument}" }
        1 -> {
            // Only checks the input type, so a non-Uri input throws; otherwise the result is Unit.
            input as Uri
            Unit
        }

        2 -> (input as Map<*, *>).let { values ->
            BypassWebSocketDelegate.messageIdRange
            // A missing key gives null, which the nullable cast accepts; a value of another type
            // throws. resolveOrDefault receives 5 seconds and null as its other arguments.
            val config = values["early_decision_buffer_duration_iso"] as RuntimeConfig?
            config.resolveOrDefault(5.seconds, null)
        }

        3 -> {
            // Checks the builder type only and sets no options.
            input as NavOptionsBuilder
            Unit
        }

        // Returns the channel's extras with both Welvavex priorities added. Both priorities come
        // from the same importance value.
        4 -> (input as SystemTrayNotificationChannel).let { channel ->
            val bundle = Bundle(channel.extras)
            // Priorities are gathered in their own bundle and then merged, so the copied extras
            // keep every other key.
            val priorities = Bundle()
            // Importance 4 and 5 (high/max) map to the high Welvavex priorities, everything else to the low ones
            val notificationImportance = channel.importance
            priorities.putInt(
                "notification-priority",
                when (notificationImportance) {
                    // Example: importance 3 gives LOW_PRIORITY_NOTIFICATION here and
                    // DRIVING_SCREEN_AND_DASHBOARD below, while importance 5 gives
                    // HIGH_PRIORITY_NOTIFICATION and EVERYWHERE.
                    4, 5 -> WelvavexNotificationPriority.HIGH_PRIORITY_NOTIFICATION
                    else -> WelvavexNotificationPriority.LOW_PRIORITY_NOTIFICATION
                }.value
            )
            val displayImportance = channel.importance
            priorities.putInt(
                "display-priority",
                when (displayImportance) {
                    4, 5 -> WelvavexDisplayPriority.EVERYWHERE
                    else -> WelvavexDisplayPriority.DRIVING_SCREEN_AND_DASHBOARD
                }.value
            )
            // putAll replaces any existing "notification-priority" or "display-priority" entries
            // from the channel extras, and the new bundle is returned, so channel.extras itself is
            // not modified.
            bundle.putAll(priorities)
            bundle
        }

        5 -> (input as SemanticsPropertyReceiver).let { receiver ->
            defaultVehicleDisplay
            // Branches 5 and 6 set the same tag, so a UI test finds either node by
            // "drive_mode_active".
            receiver.testTag = "drive_mode_active"
            Unit
        }

        6 -> (input as SemanticsPropertyReceiver).let { receiver ->
            defaultVehicleDisplay
            receiver.testTag = "drive_mode_active"
            Unit
        }

        // Branches 7 to 9 are selectors that return one field of the given state, for example to
        // observe only that value.
        7 -> (input as DriveModeState).let { state -> state.isVehicleStatusError }
        8 -> (input as TSPUserState).let { state -> state.tspUserId }
        9 -> (input as TSPUserState).let { state -> state.tspErrors }

        10 -> {
            (input as NavOptionsBuilder).apply {
                // popUpTo with inclusive removes the route itself and every entry above it before
                // navigating, and launchSingleTop prevents a second copy of the destination on
                // top; if the route is not on the back stack, nothing is popped.
                popUpTo<EnrollmentPasswordRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        11 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentVerificationNavGraph> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        12 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentLoginRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        13 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentLoginRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        14 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        15 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentFleetRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        16 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentPaymentMethodRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        17 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        18 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        19 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        20 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        21 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        22 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        23 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentPricingRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        24 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentContactRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        25 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentVerificationNavGraph> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        26 -> {
            (input as NavOptionsBuilder).apply {
                popUpTo<EnrollmentFleetRoute> { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }

        27 -> {
            // Like branches 1 and 28, this only enforces the input type and returns Unit.
            input as BankAccountInformation
            Unit
        }

        28 -> {
            input as String
            Unit
        }

        else -> {
            // Every dispatchId without its own branch ends here and needs a CreditCardInformation
            // input, or the cast throws.
            input as CreditCardInformation
            Unit
        }
    }
}

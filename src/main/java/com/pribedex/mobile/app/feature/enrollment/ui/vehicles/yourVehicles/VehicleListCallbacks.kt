/*
 * Runs one of several one-argument actions chosen by branch, casting the untyped argument to the
 * type that action needs, so a mismatched argument throws ClassCastException.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.navigation.NavOptionsBuilder
import com.pribedex.mobile.app.feature.vehicle.VehicleItemLambda1

class VehicleListCallbacks(
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            11 -> {
                val navOptions = value as NavOptionsBuilder
                // Navigation with these options does not push a second copy of a destination
                // already on top of the back stack.
                navOptions.launchSingleTop = true
            }
            18 -> {
                val semantics = value as SemanticsPropertyReceiver
                // Marks this node as a username field for autofill.
                semantics.contentType = ContentType.Username
            }
            28 -> {
                (value as LazyListScope).item(content = { VehicleItemLambda1(this) })
            }
            // The remaining branches accept their argument and do nothing with it.
            else -> {}
        }
    }
}

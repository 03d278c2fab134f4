/*
 * Runs one stored no-argument action, picked by branch, which casts target and argument to the
 * types that action needs and forwards them to a view model or a callback.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import android.content.Context
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import java.util.UUID

class YourVehiclesDeferredAction(
    val branch: Int,
    val target: Any?,
    val argument: Any?
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                val viewModel = target as EnrollmentYourVehiclesViewModel
                val ctx = argument as Context
                // Launches the upload in the view model's scope on its dispatcher.
                viewModel.postVehicles(ctx)
            }
            1 -> {
                val uuid = target as UUID?
                val onVehicleSelected = argument as (EnrollmentId) -> Unit
                // A null UUID skips the callback, so no selection is reported.
                uuid?.let {
                    onVehicleSelected(EnrollmentId(it))
                }
            }
            2 -> {
                val onVehicleUpdated = target as (Boolean) -> Unit
                val vehicle = argument as EnrollmentVehicle
                // Only the vehicle's manuallyAdded flag is passed on, not the vehicle itself.
                onVehicleUpdated(vehicle.manuallyAdded)
            }
            else -> {
                val onVehicleUpdate = target as (EnrollmentVehicle) -> Unit
                val callback = argument as (Boolean) -> Unit
                // The reset to EMPTY is sent first, and only then is callback given true.
                onVehicleUpdate(EnrollmentVehicle.EMPTY)
                callback(true)
            }
        }
    }
}

/*
 * Turns user input into view model changes, chosen by id. Some branches write values into the
 * saved state handle, and others update the mutable state flow.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import kotlinx.coroutines.flow.update

public class FleetViewModelLambda(
	@JvmField val model: EnrollmentFleetViewModel,
	@JvmField val id: Int,
) : (Any?) -> Unit {

	override fun invoke(
		arg: Any?,
	) {
		when (id) {
			0 -> {
				val dotNumber = arg as String
				model.savedStateHandle["enrollment_dot_number"] = dotNumber
				// Keeps the first property and resets the second to false.
				model.mutableState.update { it.copy(it.component1(), false) }
				// Cancels the running DOT lookup and starts a new one
				model.emitToDotFlow()
			}
			1 -> {
				val checked = arg as Boolean
				// Stores the inverse of the checkbox, so checked means not the owner.
				model.savedStateHandle["enrollment_is_dot_owner"] = !checked
			}
			2 -> {
				val fleetSize = arg as Int
				model.savedStateHandle["enrollment_fleet_size"] = fleetSize
			}
			3 -> {
				val travelType = arg as String
				model.savedStateHandle["enrollment_travel_type"] = travelType
			}
			else -> {
				val checked = arg as Boolean
				// Replaces only the first state property with the new checked value.
				model.mutableState.update { it.copy(checked) }
			}
		}
	}
}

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
				model.store.put(dotNumber, "enrollment_dot_number")
				// Keeps the first field and resets the second to false on every new DOT number.
				model.mutableUiState.update { it.copy(it.component1(), false) }
				// Cancels the running DOT lookup and starts a new one
				model.emitToDotFlow()
			}
			1 -> {
				val checked = arg as Boolean
				// The stored flag is the inverse of the checkbox: checked stores false.
				model.store.put(!checked, "enrollment_is_dot_owner")
			}
			2 -> {
				val fleetSize = arg as Int
				model.store.put(fleetSize, "enrollment_fleet_size")
			}
			3 -> {
				val travelType = arg as String
				model.store.put(travelType, "enrollment_travel_type")
			}
			else -> {
				// Any id above 3 expects a Boolean and writes it into the first field of the UI
				// state.
				val checked = arg as Boolean
				model.mutableUiState.update { it.copy(checked) }
			}
		}
	}
}

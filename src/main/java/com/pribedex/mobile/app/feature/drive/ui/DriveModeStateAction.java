/*
 * Zero-argument callback whose actionId decides how target is used: ids 0 and 1 set a Compose
 * MutableState to true, id 2 sets it to false, and any other id runs target as a Function0.
 */
package com.pribedex.mobile.app.feature.drive.ui;

public final class DriveModeStateAction implements kotlin.jvm.functions.Function0 {
	public final int actionId;
	public final Object target;

	public DriveModeStateAction(Object target, int actionId) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		int id = actionId;
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		Object target = this.target;
		switch (id) {
			case 0:
				((androidx.compose.runtime.MutableState) target).setValue(Boolean.TRUE);
				return unit;
			case 1:
				((androidx.compose.runtime.MutableState) target).setValue(Boolean.TRUE);
				return unit;
			case 2:
				((androidx.compose.runtime.MutableState) target).setValue(Boolean.FALSE);
				return unit;
		}
		// Any id above 2 or below 0 reaches this point; target must then be a Function0, or the
		// cast throws ClassCastException.
		kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) target;
		com.pribedex.mobile.app.feature.drive.ui.DriveModeVehicleDisplay defaultVehicle = com.pribedex.mobile.app.feature.drive.ui.DriveModeVehicleDisplayKtKt.getDefaultVehicleDisplay();
		function.invoke();
		return unit;
	}
}

/*
 * Compose lambda that redraws the vehicle image and information section for a given vehicle and
 * selectedIndex, in landscape when variant is 0 and in portrait for any other variant. The caller
 * passes variant explicitly, and every captured field goes unchanged, with the Composer, to the
 * chosen DriveModeViewKt function.
 */
package com.pribedex.mobile.app.feature.drive.ui;

public final class DriveModeVehicleComposable implements kotlin.jvm.functions.Function2 {
	public final int variant;
	public final DriveModeVehicleDisplay vehicle;
	public final int selectedIndex;
	public final androidx.compose.ui.Modifier modifier;
	public final int changedFlags;
	public final int defaultFlags;

	public DriveModeVehicleComposable(DriveModeVehicleDisplay vehicle, int selectedIndex, androidx.compose.ui.Modifier modifier, int changedFlags, int defaultFlags, int variant) {
		this.variant = variant;
		this.vehicle = vehicle;
		this.selectedIndex = selectedIndex;
		this.modifier = modifier;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		switch (variant) {
			case 0: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
				((Integer) o1).getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.recomposeLandscapeVehicleImageAndInformationSection(vehicle, this.selectedIndex, modifier, composer, changedFlags, defaultFlags);
				break;
			}
			default: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
				((Integer) o1).getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.PortraitVehicleImageAndInformationSectionRecompose(vehicle, this.selectedIndex, modifier, composer, changedFlags, defaultFlags);
				break;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}

/*
 * Compose lambda that redraws one of two vehicle text composables, chosen by which constructor
 * built it. The String, String constructor sets variant 0 and leads to ShowLicensePlateText; the
 * TextStyle constructor sets variant 1 and leads to VehicleNumberTextRecompose.
 */
package com.pribedex.mobile.app.feature.drive.ui;

public final class DriveModeTextComposable implements kotlin.jvm.functions.Function2 {
	public final int variant;
	public final String text;
	public final androidx.compose.ui.Modifier modifier;
	/**
	 * Typed Object because it holds a String for variant 0 and a TextStyle otherwise; invoke casts
	 * it back according to variant.
	 */
	public final Object textOrStyle;
	public final int changedFlags;
	public final int defaultFlags;

	public DriveModeTextComposable(String text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle textOrStyle, int changedFlags, int defaultFlags) {
		// Variant 1 reaches invoke's default branch, which reads textOrStyle as a TextStyle.
		variant = 1;
		this.text = text;
		this.modifier = modifier;
		this.textOrStyle = textOrStyle;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		switch (variant) {
			case 0: {
				// This cast holds because only the constructor that stores a String sets variant
				// 0.
				String textValue = (String) this.textOrStyle;
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
				((Integer) o1).getClass();
				// Modifier comes before text here, the reverse of the order in the default
				// branch's call.
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.ShowLicensePlateText(this.modifier, text, textValue, composer, changedFlags, defaultFlags);
				break;
			}
			default: {
				androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.textOrStyle;
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
				((Integer) o1).getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.VehicleNumberTextRecompose(text, this.modifier, textStyle, composer, changedFlags, defaultFlags);
				break;
			}
		}
		return kotlin.Unit.INSTANCE;
	}

	public DriveModeTextComposable(String text, String textOrStyle, androidx.compose.ui.Modifier modifier, int changedFlags, int defaultFlags) {
		variant = 0;
		this.text = text;
		this.textOrStyle = textOrStyle;
		this.modifier = modifier;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}
}

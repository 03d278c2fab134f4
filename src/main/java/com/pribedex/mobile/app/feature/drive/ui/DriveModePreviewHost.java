/*
 * Single Compose lambda class that renders one of thirty preview composables, chosen by the
 * caseIndex fixed at construction. invoke receives a Composer and an Integer from the caller; the
 * Integer only gets a null check or unboxing, and the stored changedFlags, not that argument, goes
 * to the preview. Indexes 0 to 19 reach drive-mode view previews with changedFlags as stored,
 * while 20 and up reach the exit modal and enrollment form previews with the flags recomputed, so
 * a new preview has to pick which group's flag handling it follows.
 */
package com.pribedex.mobile.app.feature.drive.ui;

public final class DriveModePreviewHost implements kotlin.jvm.functions.Function2 {
	/**
	 * Selects the preview in invoke; being final, it makes one instance draw the same preview on
	 * every call.
	 */
	public final int caseIndex;
	/**
	 * Compose changed bitmask captured when the lambda was made; forwarded either unchanged or
	 * after ORing in bit 0.
	 */
	public final int changedFlags;

	public DriveModePreviewHost(int changedFlags, int caseIndex) {
		this.caseIndex = caseIndex;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		int caseIndex = this.caseIndex;
		// These casts throw ClassCastException if the caller passes anything other than a Composer
		// and an Integer.
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
		Integer integer = (Integer) o1;
		switch (caseIndex) {
			case 0:
				// getClass() acts only as a null check: a null Integer throws NullPointerException
				// here before the preview runs, and its value is never read.
				integer.getClass();
				// Drive-mode previews get changedFlags untouched, so a stored 6 arrives as 6.
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewWorkZoneAlertEnteredPreview(composer, changedFlags);
				break;
			case 1:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.recomposeDriveModePreviewNotPreCleared(composer, changedFlags);
				break;
			case 2:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewRestAreaAlertEnteredRecompose(composer, changedFlags);
				break;
			case 3:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewFollowRoadSignsDecisionRecompose(composer, changedFlags);
				break;
			case 4:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.ShowPullInDecisionPreview(composer, changedFlags);
				break;
			case 5:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.previewNoInternetNotPreCleared(composer, changedFlags);
				break;
			case 6:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewNoInternetRecompose(composer, changedFlags);
				break;
			case 7:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.previewDriveMode(composer, changedFlags);
				break;
			case 8:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewHazardAlertEnteredRecompose(composer, changedFlags);
				break;
			case 9:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewBypassDecisionRecompose(composer, changedFlags);
				break;
			case 10:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewLowClearanceAlertsRecompose(composer, changedFlags);
				break;
			case 11:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.previewParkingAlertEntered(composer, changedFlags);
				break;
			case 12:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewSteepHillAlertEnteredRecompose(composer, changedFlags);
				break;
			case 13:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.StatusOnDefaultHeaderRecompose(composer, changedFlags);
				break;
			case 14:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewSiteEnteredRecompose(composer, changedFlags);
				break;
			case 15:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.previewWeatherAlertEntered(composer, changedFlags);
				break;
			case 16:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewCustomAlertEnteredRecompose(composer, changedFlags);
				break;
			case 17:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewFallbackAlertEnteredRecompose(composer, changedFlags);
				break;
			case 18:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.NoInternetAvailableHeaderPreview(composer, changedFlags);
				break;
			case 19:
				integer.getClass();
				com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt.DriveModePreviewSiteEnteredAppOnlyRecompose(composer, changedFlags);
				break;
			case 20:
				// intValue() also throws on a null Integer; the unboxed value is discarded.
				integer.intValue();
				// changedFlags | 1 sets bit 0 before updateChangedFlags, so 0 becomes 1 and 6
				// becomes 7 while 7 stays 7; the modal preview receives updateChangedFlags's
				// result.
				com.pribedex.mobile.app.feature.drive.ui.modals.ExitDriveModeModalKt.ExitDriveModeModalPreview(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 21:
				integer.intValue();
				// From here the switch leaves the drive feature and dispatches to enrollment
				// previews in the common components package, indexes 21 to 28 plus the default.
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.BankAccountFormKt.PreviewRoutingNumberField(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 22:
				integer.intValue();
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.BankAccountFormKt.PreviewBankAccountForm(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 23:
				integer.intValue();
				// Indexes 23 and 24 differ only in which CheckboxWithLabel preview, checked or
				// unchecked, they draw.
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.CheckboxWithLabelKt.PreviewCheckBNoxWithLabelChecked(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 24:
				integer.intValue();
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.CheckboxWithLabelKt.PreviewCheckBNoxWithLabelUnChecked(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 25:
				integer.intValue();
				// Indexes 25 to 27 cover the three CommonEnrollmentScreen previews: loading,
				// content and default.
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreenKt.CommonEnrollmentScreenLoadingPreview(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 26:
				integer.intValue();
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreenKt.CommonEnrollmentScreenContentPreview(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 27:
				integer.intValue();
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreenKt.CommonEnrollmentScreenDefaultPreview(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			case 28:
				integer.intValue();
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.CreditCardFormKt.PreviewCreditCardForm(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			// Catches 29 and every other unlisted index, negatives included, so an out-of-range
			// caseIndex still renders the credit card number preview rather than throwing.
			default:
				integer.intValue();
				com.pribedex.mobile.app.feature.enrollment.ui.common.components.CreditCardFormKt.PreviewCreditCardNumberField(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
		}
		// Unit is returned whichever preview ran, matching the Kotlin Function2 contract for a
		// Unit-returning lambda.
		return kotlin.Unit.INSTANCE;
	}
}

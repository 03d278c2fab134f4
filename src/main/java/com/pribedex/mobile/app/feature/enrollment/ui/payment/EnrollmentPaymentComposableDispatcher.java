/*
 * Renders one Jetpack Compose preview for each instance. The constructor fixes a selector and a
 * changed-flags value, and invoke, when called with a Composer and an Integer, switches on the
 * selector to call one of thirty preview functions from the enrollment and onboarding screens.
 * Each branch casts the first argument to Composer, unboxes the second only as a cast and drops
 * its value, calls its preview and returns Unit. Branches differ only in the flags they forward:
 * some pass changed as stored, others pass updateChangedFlags(changed | 1). Both fields are final
 * ints, so one instance can be invoked any number of times.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common.VehiclePropertiesSummaryKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views.EnrollmentImportVehiclesScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.EnrollmentYourVehiclesScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetContentKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetInterstateContentKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.EnrollmentEnterVerificationScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationScreenKt;
import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view.WelcomeToPrepassViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnrollmentPaymentComposableDispatcher implements Function2 {
    /**
     * Flags value forwarded to the chosen preview; depending on the branch it is passed untouched
     * or with its lowest bit forced on before updateChangedFlags.
     */
    public final int changed;
    /**
     * Branch selector: 0 through 28 map to specific previews, and every other value, negative or
     * above 28, reaches the default branch.
     */
    public final int classId;

    /**
     * The first parameter is the flags value and the second the selector; both are ints, so
     * swapped arguments at a call site compile and render a different preview with the wrong
     * flags.
     */
    public EnrollmentPaymentComposableDispatcher(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * In every branch obj2 must be a non-null Integer, since a null obj2 throws
     * NullPointerException while unboxing, and obj must be castable to Composer, before any
     * preview runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The class id selects which preview composable this shared lambda renders.
        switch (this.classId) {
            // Cases 0 and 1 both call the payment screen previews and hand this.changed over
            // without modification.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentPaymentScreenKt.EnrollmentPaymentScreenPreview(composer, this.changed);
                // Every branch returns Unit.INSTANCE because Function2 must return an Object, and
                // callers get nothing useful from the result.
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentPaymentScreenKt.PreviewPaymentMethodTextViewSelected(composer3, this.changed);
                return Unit.INSTANCE;
            case 2:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentContactScreenKt.EnrollmentRegistrationViewPreviewNotLoading(composer5, this.changed);
                return Unit.INSTANCE;
            case 3:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentContactScreenKt.EnrollmentRegistrationViewPreviewLoading(composer7, this.changed);
                return Unit.INSTANCE;
            case 4:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentPricingScreenKt.EnrollmentPricingViewTwoOptionsOneSelectedPreview(composer9, this.changed);
                return Unit.INSTANCE;
            case 5:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentPricingScreenKt.EnrollmentPricingViewLoadingPreview(composer10, this.changed);
                return Unit.INSTANCE;
            case 6:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentPricingScreenKt.EnrollmentPricingViewErrorPreview(composer11, this.changed);
                return Unit.INSTANCE;
            case 7:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentPricingScreenKt.EnrollmentPricingViewOneOptionPreview(composer12, this.changed);
                return Unit.INSTANCE;
            case 8:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentPricingScreenKt.EnrollmentPricingViewTwoOptionsPreview(composer13, this.changed);
                return Unit.INSTANCE;
            case 9:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 1 before updateChangedFlags turns a stored changed of 0 into 1 and a
                // stored 6 into 7, while an odd value such as 5 stays 5 before the call.
                VehiclePropertiesSummaryKt.PreviewVehicleSummaryWithChip(composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                VehiclePropertiesSummaryKt.PreviewVehicleSummaryWithoutChip(composer15, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentImportVehiclesScreenKt.PreviewVehicleScreenChecked(composer16, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 12 to 15 cover the your-vehicles screen variants and, unlike the
                // vehicle-summary cases just above, forward the flags unchanged.
                EnrollmentYourVehiclesScreenKt.PreviewEnrollmentYourVehiclesView(composer17, this.changed);
                return Unit.INSTANCE;
            case 13:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentYourVehiclesScreenKt.PreviewEnrollmentYourVehiclesViewIntrastate(composer18, this.changed);
                return Unit.INSTANCE;
            case 14:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentYourVehiclesScreenKt.PreviewEnrollmentYourVehiclesViewError(composer19, this.changed);
                return Unit.INSTANCE;
            case 15:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentYourVehiclesScreenKt.PreviewEnrollmentYourVehiclesViewInterstate(composer20, this.changed);
                return Unit.INSTANCE;
            case 16:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The bottom-sheet previews alternate their flag handling: cases 16 and 18 adjust
                // the flags, while 17 and 19 pass them through as stored.
                YourVehiclesBottomSheetContentKt.PreviewPlateStateField(composer21, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                YourVehiclesBottomSheetContentKt.YourVehiclesBottomSheetContentInterstatePreview(composer22, this.changed);
                return Unit.INSTANCE;
            case 18:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                YourVehiclesBottomSheetContentKt.PreviewVinStateField(composer23, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                YourVehiclesBottomSheetContentKt.YourVehiclesBottomSheetContentIntrastatePreview(composer24, this.changed);
                return Unit.INSTANCE;
            case 20:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 20 and 21 call the interstate bottom-sheet functions with adjusted flags,
                // the same way cases 22 to 25 do for the enter-verification screen.
                YourVehiclesBottomSheetInterstateContentKt.InterStateBottomSheet(composer25, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                YourVehiclesBottomSheetInterstateContentKt.InterStateBottomSheetError(composer26, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentEnterVerificationScreenKt.EnrollmentEnterVerificationScreenInvalidCodeErrorPreview(composer27, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentEnterVerificationScreenKt.EnrollmentEnterVerificationScreenDefaultPreview(composer28, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentEnterVerificationScreenKt.EnrollmentEnterVerificationScreenContentPreview(composer29, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentEnterVerificationScreenKt.EnrollmentEnterVerificationScreenResendCodePreview(composer30, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                Composer composer31 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The send-verification previews in cases 26 and 27 receive the raw flags value.
                EnrollmentSendVerificationScreenKt.EnrollmentSendVerificationViewDefaultPreview(composer31, this.changed);
                return Unit.INSTANCE;
            case 27:
                Composer composer32 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentSendVerificationScreenKt.EnrollmentSendVerificationViewSelectedPreview(composer32, this.changed);
                return Unit.INSTANCE;
            case 28:
                Composer composer33 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 28 uses the raw flags, while the default branch, which calls a preview from
                // the same file, uses adjusted flags.
                WelcomeToPrepassViewKt.PreviewCallUsTodayToUpgradeText(composer33, this.changed);
                return Unit.INSTANCE;
            // Reached for any selector other than 0 to 28, for example 29 or -1, so an
            // out-of-range value still renders the welcome view instead of failing.
            default:
                Composer composer34 = (Composer) obj;
                ((Integer) obj2).intValue();
                WelcomeToPrepassViewKt.PreviewWelcomeToPrepassView(composer34, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

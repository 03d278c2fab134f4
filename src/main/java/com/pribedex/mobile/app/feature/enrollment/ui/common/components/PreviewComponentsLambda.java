/*
 * Dispatches on one captured int to render one of thirty preview composables: the divider, summary
 * views, company details, confirmation, fleet, login, password and payment previews. Each instance
 * is fixed to one preview when it is built. Each invoke casts its first argument to the Composer
 * and does nothing with the passed Integer except a null check or unboxing. It then hands the
 * preview a flags value built from the captured changed field. Some branches pass those flags
 * through updateChangedFlags with bit 0 set, and the rest pass them unchanged.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentCompanyDetailsScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components.IftaDialogSelectionBoxKt;
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views.EnrollmentConfirmationBottomSheetKt;
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views.EnrollmentConfirmationScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetBetterPricingModalKt;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.login.EnrollmentLoginScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentBillingAddressBottomSheetKt;
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComponentsLambda implements Function2 {
    // Selects which preview composable this lambda renders.
    public final int variant;
    /**
     * Flags captured at construction; invoke uses these instead of the Integer it receives.
     */
    public final int changed;

    /**
     * The order here is changed first and variant second, the reverse of the field declarations.
     */
    public PreviewComponentsLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The variant is read once before the switch. Because it is final, every invoke on one
        // instance renders the same preview.
        int selected = this.variant;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // Values 0 through 28 each have their own case. Value 29, and every value outside 0 to 28
        // including negatives, falls to the default branch.
        switch (selected) {
            // Cases 0 to 4 render previews from this package, and each passes
            // updateChangedFlags(changed | 1). For changed 0, variant 2 calls PreviewAddressTitle
            // with updateChangedFlags(1).
            case 0:
                num.intValue();
                PrepassDividerKt.PrepassDividerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                SummaryComponentsKt.PreviewAddressSummaryView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                SummaryComponentsKt.PreviewAddressTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                SummaryComponentsKt.PreviewGrayedOutTextView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                SummaryComponentsKt.PreviewAddressSubtitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 5 to 7, like every case that calls getClass, only check the Integer for null.
            // They pass the captured flags unchanged, without bit 0 and without
            // updateChangedFlags.
            case 5:
                num.getClass();
                EnrollmentCompanyDetailsScreenKt.CEnrollmentCompanyDetailsViewDotOwnerPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                EnrollmentCompanyDetailsScreenKt.CEnrollmentCompanyDetailsViewDotOwnerErrorPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                IftaDialogSelectionBoxKt.IftaDialogSelectionBoxPreview(composer, this.changed);
                return Unit.INSTANCE;
            // Case 8 returns to the unboxing style and adjusts the flags, as do cases 12 and 23
            // further down.
            case 8:
                num.intValue();
                EnrollmentConfirmationBottomSheetKt.PreviewShippingAddressForm(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 9 to 11 render the confirmation screen's legal text, checked and unchecked
            // previews with raw flags.
            case 9:
                num.getClass();
                EnrollmentConfirmationScreenKt.EnrollmentConfirmationViewPreviewAutoPayLegalText(composer, this.changed);
                return Unit.INSTANCE;
            case 10:
                num.getClass();
                EnrollmentConfirmationScreenKt.EnrollmentConfirmationViewPreviewChecked(composer, this.changed);
                return Unit.INSTANCE;
            case 11:
                num.getClass();
                EnrollmentConfirmationScreenKt.EnrollmentConfirmationViewPreviewUnchecked(composer, this.changed);
                return Unit.INSTANCE;
            // Case 12 renders the fleet better pricing modal with adjusted flags.
            case 12:
                num.intValue();
                EnrollmentFleetBetterPricingModalKt.EnrollmentFleetBetterPricingModalDefault(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 13 to 17 render fleet screen previews, each with the raw captured flags.
            case 13:
                num.getClass();
                EnrollmentFleetScreenKt.EnrollmentFleetViewShowBetterPricingModalPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 14:
                num.getClass();
                EnrollmentFleetScreenKt.EnrollmentFleetViewInvalidDotPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 15:
                num.getClass();
                EnrollmentFleetScreenKt.EnrollmentFleetViewDefaultPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 16:
                num.getClass();
                EnrollmentFleetScreenKt.EnrollmentFleetViewContentPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 17:
                num.getClass();
                EnrollmentFleetScreenKt.EnrollmentFleetViewValidDotPreview(composer, this.changed);
                return Unit.INSTANCE;
            // Cases 18 to 20 render login screen previews: no internet, common error and default.
            case 18:
                num.getClass();
                EnrollmentLoginScreenKt.EnrollmentLoginViewNoInternetPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 19:
                num.getClass();
                EnrollmentLoginScreenKt.EnrollmentLoginViewCommonErrorPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 20:
                num.getClass();
                EnrollmentLoginScreenKt.EnrollmentLoginViewDefaultPreview(composer, this.changed);
                return Unit.INSTANCE;
            // Cases 21 and 22 render password screen previews, valid and default.
            case 21:
                num.getClass();
                EnrollmentPasswordScreenKt.EnrollmentPasswordViewValidPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 22:
                num.getClass();
                EnrollmentPasswordScreenKt.EnrollmentPasswordViewDefaultPreview(composer, this.changed);
                return Unit.INSTANCE;
            // Case 23 renders the billing address form with updateChangedFlags(changed | 1).
            case 23:
                num.intValue();
                EnrollmentPaymentBillingAddressBottomSheetKt.PreviewBillingAddressForm(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 24 to 28 and the default render payment screen previews with raw flags.
            case 24:
                num.getClass();
                EnrollmentPaymentScreenKt.EnrollmentPaymentScreenBodyPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 25:
                num.getClass();
                EnrollmentPaymentScreenKt.EnrollmentPaymentSubtitleItemPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 26:
                num.getClass();
                EnrollmentPaymentScreenKt.EmptyEnrollmentPaymentScreenPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 27:
                num.getClass();
                EnrollmentPaymentScreenKt.PreviewRadioFormSelector(composer, this.changed);
                return Unit.INSTANCE;
            case 28:
                num.getClass();
                EnrollmentPaymentScreenKt.PreviewPaymentMethodTextViewNotSelected(composer, this.changed);
                return Unit.INSTANCE;
            // The default covers variant 29 and any unlisted value. For example, variant 40 or -1
            // also renders EnrollmentPaymentSubtitlePreview.
            default:
                num.getClass();
                EnrollmentPaymentScreenKt.EnrollmentPaymentSubtitlePreview(composer, this.changed);
                return Unit.INSTANCE;
        }
    }
}

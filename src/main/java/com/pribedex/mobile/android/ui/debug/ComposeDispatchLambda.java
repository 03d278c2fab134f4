/*
 * Holds the arguments of one call to one of several Compose functions, for the debug screen,
 * login, drive mode, enrollment, profile and design-system components, so that call can be run
 * again later as a two-argument function. Each constructor fills the four untyped slots, the
 * boolean and the two flag words, and either fixes caseIndex or takes it from the caller. invoke
 * then switches on caseIndex, casts the slots back to the types that function expects and calls it
 * with the Composer passed in. The slot layout a constructor uses must match the case it selects,
 * or the casts in invoke fail.
 */
package com.pribedex.mobile.android.ui.debug;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.android.ui.login.LoginViewKt;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering;
import com.pribedex.mobile.app.core.domain.user.models.Role;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewState;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.SummaryComponentsKt;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordState;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordViewModelState;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views.EnrollmentImportVehiclesScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationViewModelState;
import com.pribedex.mobile.app.feature.profile.components.UserProfileViewKt;
import com.pribedex.mobile.app.libs.designsystem.component.ButtonsKt;
import com.pribedex.mobile.app.libs.designsystem.component.ChipKt;
import com.pribedex.mobile.app.libs.designsystem.component.PrePassExposedBottomDropdownMenuBoxScope;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDispatchLambda implements Function2 {
    // Selects which composable is restarted with the captured arguments.
    public final int caseIndex;
    /**
     * Passed as the one boolean argument of whichever function runs, but at different positions:
     * first for DebugScreen and Legal, second for SelectEldMenu, PasswordField and
     * PrePassLabelChip, fifth for Account.
     */
    public final boolean flag;
    /**
     * Untyped slots whose meaning depends on caseIndex; in case 4, for example, first is the
     * Modifier, second the title String, fourth the Address and third the onEdit Function0.
     */
    public final Object first, second, third, fourth;
    /**
     * changedDefault is forwarded as stored in every case, while changed is either forwarded or
     * first adjusted, depending on the case.
     */
    public final int changed, changedDefault;

    /**
     * General constructor for layouts whose third slot is a function and whose other slots are
     * untyped; its shape fits cases 2, 4, 5 and 7, and the caller must pass the matching index.
     */
    public ComposeDispatchLambda(Object first, Object second, Object fourth, boolean flag, Function third, int changed, int changedDefault, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixed to case 3: third receives the login callback and fourth the skip callback that
     * LandscapeAlertsRecompose gets in that order.
     */
    public ComposeDispatchLambda(RowScope first, DriveModeViewState second, boolean flag, Function2 third, Function2 fourth, int changed, int changedDefault) {
        this.caseIndex = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * General constructor for layouts with a Modifier first and a Function1 second; its shape fits
     * cases 8 and 9, where third and fourth carry the data objects.
     */
    public ComposeDispatchLambda(Modifier first, Object fourth, Object third, boolean flag, Function1 second, int changed, int changedDefault, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Sets caseIndex 13, which has no case of its own, so invoke reaches default and builds the
     * label chip; the label String is kept in third and the border in fourth.
     */
    public ComposeDispatchLambda(Modifier first, boolean flag, ChipColors second, BorderStroke fourth, String third, int changed, int changedDefault) {
        this.caseIndex = 13;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixed to case 6: the password state is kept in fourth, the view-model state in third and the
     * Function1 in second.
     */
    public ComposeDispatchLambda(Modifier first, boolean flag, EnrollmentPasswordState fourth, EnrollmentPasswordViewModelState third, Function1 second, int changed, int changedDefault) {
        this.caseIndex = 6;
        this.first = first;
        this.flag = flag;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixed to case 1: fourth holds the dismiss callback, second the selection callback and third
     * the Modifier.
     */
    public ComposeDispatchLambda(PrePassExposedBottomDropdownMenuBoxScope first, boolean flag, Function0 fourth, Function1 second, Modifier third, int changed, int changedDefault) {
        this.caseIndex = 1;
        this.first = first;
        this.flag = flag;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixed to case 12: first holds the click callback, second the Modifier, fourth the button
     * colors and third the Function3 content.
     */
    public ComposeDispatchLambda(Function0 first, Modifier second, boolean flag, ButtonColors fourth, Function3 third, int changed, int changedDefault) {
        this.caseIndex = 12;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixed to case 11; unlike most layouts the Modifier goes in fourth, while first and second
     * hold the edit and delete callbacks and third the Role.
     */
    public ComposeDispatchLambda(Function0 first, Function0 second, Modifier fourth, Role third, boolean flag, int changed, int changedDefault) {
        this.caseIndex = 11;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * General constructor for three function slots; its shape fits case 0, with a view model in
     * first, and case 10, with a Modifier in first and three Function0 callbacks.
     */
    public ComposeDispatchLambda(boolean flag, Object first, Function second, Function fourth, Function third, int changed, int changedDefault, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * p1 must be the Composer, and p2 is not read. A slot that does not hold the type its case
     * expects throws ClassCastException here rather than at construction.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Indexes 0 to 12 have explicit branches; every other value, including the 13 set by the
        // chip constructor, runs the default branch.
        switch (caseIndex) {
            case 0: {
                DebugScreenViewModel viewModel = (DebugScreenViewModel) first;
                Function1 onItemCheckChange = (Function1) second;
                Function1 onApplyButtonClick = (Function1) fourth;
                Function2 header = (Function2) third;

                Composer composer = (Composer) p1;
                // The stored mask is ORed with 1 before updateChangedFlags normalises it. With a
                // stored value of 6, for example, 7 is passed in. Cases 0, 4, 5, 8 and 12 and the
                // default branch do this; the other cases forward the stored mask unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DebugScreenKt.DebugScreen(flag, viewModel, onItemCheckChange, onApplyButtonClick, header, composer, changed, changedDefault);
            } break;
            case 1: {
                PrePassExposedBottomDropdownMenuBoxScope PrePassExposedBottomDropdownMenuBoxScope = (PrePassExposedBottomDropdownMenuBoxScope) first;
                Function0 onRequestDismiss = (Function0) fourth;
                Function1 onSelection = (Function1) second;
                Modifier modifier = (Modifier) third;

                Composer composer = (Composer) p1;
                // This case passes the stored mask through as it was captured, without setting the
                // low bit.
                int changed = this.changed;
                LoginViewKt.SelectEldMenu(PrePassExposedBottomDropdownMenuBoxScope, flag, onRequestDismiss, onSelection, modifier, composer, changed, changedDefault);
            } break;
            case 2: {
                RowScope RowScope = (RowScope) first;
                Modifier modifier = (Modifier) second;
                DriveModeViewState state = (DriveModeViewState) fourth;
                Function2 onAction = (Function2) third;

                Composer composer = (Composer) p1;
                int changed = this.changed;
                DriveModeViewKt.LandscapeApproachingWeighStationRecompose(RowScope, modifier, state, flag, onAction, composer, changed, changedDefault);
            } break;
            case 3: {
                RowScope RowScope = (RowScope) first;
                DriveModeViewState state = (DriveModeViewState) second;
                Function2 onLoginAction = (Function2) third;
                Function2 onSkipAction = (Function2) fourth;

                Composer composer = (Composer) p1;
                int changed = this.changed;
                DriveModeViewKt.LandscapeAlertsRecompose(RowScope, state, flag, onLoginAction, onSkipAction, composer, changed, changedDefault);
            } break;
            case 4: {
                Modifier modifier = (Modifier) first;
                String title = (String) second;
                Address address = (Address) fourth;
                Function0 onEdit = (Function0) third;

                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SummaryComponentsKt.AddressSummaryView(modifier, title, address, flag, onEdit, composer, changed, changedDefault);
            } break;
            case 5: {
                Modifier modifier = (Modifier) first;
                String title = (String) second;
                EnrollmentContact contact = (EnrollmentContact) fourth;
                Function0 onEdit = (Function0) third;

                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SummaryComponentsKt.ContactInformationSummaryView(modifier, title, contact, flag, onEdit, composer, changed, changedDefault);
            } break;
            case 6: {
                Modifier modifier = (Modifier) first;
                EnrollmentPasswordState state = (EnrollmentPasswordState) fourth;
                EnrollmentPasswordViewModelState viewModel = (EnrollmentPasswordViewModelState) third;
                // The casts are inlined here, and this.changed is forwarded without adjustment, as
                // in case 1.
                EnrollmentPasswordScreenKt.PasswordField(modifier, flag, state, viewModel, (Function1) second, (Composer) p1, changed, changedDefault);
            } break;
            case 7: {
                EnrollmentOffering offering = (EnrollmentOffering) fourth;
                Modifier modifier=  (Modifier) first;
                Function0 onSelectOffering = (Function0) third ;
                PaddingValues paddingValues=  (PaddingValues) second ;

                Composer composer = (Composer) p1;
                int changed = this.changed;
                EnrollmentPricingScreenKt.EnrollmentOfferingRow(modifier, paddingValues, offering, flag, onSelectOffering, composer, changed, changedDefault);
            } break;
            case 8: {
                Modifier modifier=  (Modifier) first;
                EnrollmentVehicle value = (EnrollmentVehicle) fourth;
                EnrollmentFleetInformation fleetInformation = (EnrollmentFleetInformation) third;
                Function1 onVehicleInformationChange = (Function1) second ;

                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EnrollmentImportVehiclesScreenKt.VehicleInformationView(modifier, value, fleetInformation, flag, onVehicleInformationChange, composer, changed, changedDefault);
            } break;
            case 9: {
                Modifier modifier=  (Modifier) first;
                PaddingValues paddingValues=  (PaddingValues) fourth;
                EnrollmentSendVerificationViewModelState viewModel=  (EnrollmentSendVerificationViewModelState) third;
                Function1 onSendCodeClick = (Function1) second ;

                Composer composer = (Composer) p1;
                int i = this.changed;
                EnrollmentSendVerificationScreenKt.SendCodeContent(modifier, paddingValues, viewModel, flag, onSendCodeClick, composer, i, changedDefault);
            } break;
            case 10: {
                Modifier modifier=  (Modifier) first;
                Function0 onTermsClick = (Function0) second ;
                Function0 onLicenseClick = (Function0) fourth;
                Function0 onOpenClick = (Function0) third;

                Composer composer = (Composer) p1;
                int changed = this.changed;
                // Legal takes the boolean as its first argument, before the Modifier, unlike most
                // targets here.
                UserProfileViewKt.Legal(flag, modifier, onTermsClick, onLicenseClick, onOpenClick, composer, changed, changedDefault);
            } break;
            case 11: {
                Modifier modifier=  (Modifier) fourth;
                Function0 onEditClick = (Function0) first;
                Function0 onDeleteClick = (Function0) second;
                Role role = (Role) third;

                Composer composer = (Composer) p1;
                int changed = this.changed;
                // Account receives the Modifier from fourth and the boolean after the Role.
                UserProfileViewKt.Account(onEditClick, onDeleteClick, modifier, role, flag, composer, changed, changedDefault);
            } break;
            case 12: {
                Modifier modifier=  (Modifier) second;
                ButtonColors colors=   (ButtonColors) fourth;
                Function0 onClick =  (Function0) first;
                Function3 additionalText=  (Function3) third;

                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonsKt.PrePassTextButton(onClick, modifier, flag, colors, additionalText, composer, changed, changedDefault);
            } break;
            // Covers index 13 and any value outside 0 to 12, so an unexpected index still tries to
            // build the chip and fails on the casts if the slots hold other types.
            default: {
                BorderStroke borderStroke = (BorderStroke) fourth;
                ChipColors chipColors = (ChipColors) second;
                Modifier modifier = (Modifier) first;
                String chiplabel = (String) third;

                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChipKt.PrePassLabelChip(modifier, flag, chipColors, borderStroke, chiplabel, composer, changed, changedDefault);
            }
        }
        // Every branch returns Unit, so callers get no result beyond the side effect of the
        // composition.
        return Unit.INSTANCE;
    }
}

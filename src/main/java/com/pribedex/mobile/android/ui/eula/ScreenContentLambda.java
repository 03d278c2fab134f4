/*
 * Holds the arguments of one composable call so that Compose can replay it later. A constructor
 * stores up to four captured values plus the changed and defaults masks, and invoke casts those
 * captures back to the types the chosen composable needs. The integer variant picks one of
 * twenty-three composables, from the EULA view and snackbar host through the enrollment forms and
 * screens to the profile, settings and vehicle selection screens. Constructors only route their
 * parameters into the four capture slots, so each variant's casts in invoke must agree with the
 * slot layout of the constructor that built it.
 */
package com.pribedex.mobile.android.ui.eula;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences;
import com.pribedex.mobile.app.core.permissions.state.PermissionState;
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState;
import com.pribedex.mobile.app.core.ui.components.snackbar.PrePassSnackBarHostState;
import com.pribedex.mobile.app.core.ui.components.snackbar.PrePassSnackbarHostKt;
import com.pribedex.mobile.app.core.ui.modal.DrawOverOtherAppsModalKt;
import com.pribedex.mobile.app.core.ui.modal.TspLocationRequestModalKt;
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState;
import com.pribedex.mobile.app.core.ui.state.LCE;
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.BankAccountFormKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CreditCardFormKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CustomerTotalComponentsKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentBottomSheetContentKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState;
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components.IftaDialogSelectionBoxKt;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.login.EnrollmentLoginScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.login.EnrollmentLoginViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingState;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common.VehiclePropertiesSummaryKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationViewModelState;
import com.pribedex.mobile.app.feature.profile.UserProfileScreenKt;
import com.pribedex.mobile.app.feature.profile.UserProfileViewModel;
import com.pribedex.mobile.app.feature.settings.ui.viewmodel.SettingsViewModel;
import com.pribedex.mobile.app.feature.settings.ui.views.SettingsScreenKt;
import com.pribedex.mobile.app.feature.vehicle.SelectVehicleScreenKt;
import com.pribedex.mobile.app.feature.vehicle.SelectVehicleViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose callback that re-invokes one of several composables, chosen by {@code variant},
 * with the captured arguments and change/default flags.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Each value from 0 to 21 names one composable, and any other
     * value, such as 22, falls to the default branch that calls SelectVehicleScreen.
     */
    public final int variant;
    /**
     * The four slots are typed Object so that one class can serve every variant. What each slot
     * holds, and where it goes in the replayed call, differs by variant: secondCapture is the
     * Modifier for variant 0 but the LifecycleOwner for variant 21.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    /**
     * Changed-flags mask recorded at capture time. invoke ORs in bit 0 before passing it to
     * updateChangedFlags, so a stored 4 enters that call as 5.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged as the composable's last argument on every
     * branch.
     */
    public final int defaults;
    /**
     * Puts the Modifier in secondCapture and the other parameters in order. This layout fits the
     * branches that read the Modifier from secondCapture and the main state or data from
     * firstCapture, such as variants 0, 1, 4, 5, 6, 8, 14, 17 and 18.
     */
    public ScreenContentLambda(Modifier modifier, Object firstCapture, Object thirdCapture, Object fourthCapture, int changed, int defaults, int variant) {
        this.variant = variant;
        this.secondCapture = modifier;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Also puts the Modifier in secondCapture, but the third parameter lands in fourthCapture and
     * the fourth in thirdCapture. Variants 11 and 16 read them back in that crossed order, passing
     * fourthCapture to the composable before thirdCapture.
     */
    public ScreenContentLambda(Modifier modifier, Object firstCapture, Function0 fourthCapture, Function thirdCapture, int changed, int defaults, int variant) {
        this.variant = variant;
        this.secondCapture = modifier;
        this.firstCapture = firstCapture;
        this.fourthCapture = fourthCapture;
        this.thirdCapture = thirdCapture;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Puts two view models in the first two slots and, as in the previous constructor, stores the
     * two Function0 arguments crossed. Variants 9, 10 and 12 undo the crossing by passing
     * fourthCapture ahead of thirdCapture.
     */
    public ScreenContentLambda(ViewModel firstCapture, ViewModel secondCapture, Function0 fourthCapture, Function0 thirdCapture, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.thirdCapture = thirdCapture;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Plain positional layout with one parameter per slot in order. It matches branches that pass
     * the four captures straight through in slot order, such as variants 2, 3, 7, 13, 15 and 19.
     */
    public ScreenContentLambda(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * The only constructor that fixes the variant, setting it to 20. It stores its first parameter
     * in fourthCapture, and branch 20 passes that action first to UserProfileScreen, ahead of
     * firstCapture, secondCapture and thirdCapture.
     */
    public ScreenContentLambda(Function0 fourthCapture, Function2 firstCapture, Function1 secondCapture, UserProfileViewModel thirdCapture, int changed, int defaults) {
        this.variant = 20;
        this.fourthCapture = fourthCapture;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Layout used by variant 21 and the default branch: a Function1 in firstCapture, a Function0
     * in fourthCapture, then an untyped value and a view model. Both branches pass the slots in
     * the order firstCapture, fourthCapture, secondCapture, thirdCapture.
     */
    public ScreenContentLambda(Function1 firstCapture, Function0 fourthCapture, Object secondCapture, ViewModel thirdCapture, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.changed = changed;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // Example: variant 9 with changed 2 casts firstCapture to EnrollmentFleetViewModel and
        // secondCapture to EnrollmentNavigationViewModel. It then calls EnrollmentFleetScreen with
        // fourthCapture, thirdCapture and updateChangedFlags(3).
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.secondCapture;
                EulaViewState eulaViewState = (EulaViewState) this.firstCapture;
                PrePassAppScaffoldState prePassAppScaffoldState = (PrePassAppScaffoldState) this.thirdCapture;
                Function0 eulaCallback = (Function0) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // Here the Modifier from secondCapture goes second, after the view state, whereas
                // the form branches for variants 4 and 5 pass their Modifier first.
                EulaViewKt.EulaView(eulaViewState, modifier, prePassAppScaffoldState, eulaCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Modifier snackbarModifier = (Modifier) this.secondCapture;
                PrePassSnackBarHostState prePassSnackBarHostState = (PrePassSnackBarHostState) this.firstCapture;
                Function3 snackbarSlot = (Function3) this.thirdCapture;
                Function3 snackbarActionSlot = (Function3) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // The two Function3 slots go to the snackbar host in slot order, third then
                // fourth, after the state and Modifier.
                PrePassSnackbarHostKt.PrePassSnackbarHost(prePassSnackBarHostState, snackbarModifier, snackbarSlot, snackbarActionSlot, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Function2 drawOverContent = (Function2) this.firstCapture;
                PermissionState permissionState = (PermissionState) this.secondCapture;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.thirdCapture;
                LegacyPreferences legacyPreferences = (LegacyPreferences) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // No Modifier here. The content lambda in firstCapture leads, followed by the
                // permission state, lifecycle owner and preferences in slot order.
                DrawOverOtherAppsModalKt.DrawOverOtherAppsModal(drawOverContent, permissionState, lifecycleOwner, legacyPreferences, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                Function2 locationModalContent = (Function2) this.firstCapture;
                LifecycleOwner locationLifecycleOwner = (LifecycleOwner) this.secondCapture;
                LocationPermissionsState locationPermissionsState = (LocationPermissionsState) this.thirdCapture;
                LegacyPreferences locationPreferences = (LegacyPreferences) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // Same pattern as variant 2, but here secondCapture holds the LifecycleOwner and
                // thirdCapture the location permission state, the reverse of variant 2's slot use.
                TspLocationRequestModalKt.TSPLocationRequestModal(locationModalContent, locationLifecycleOwner, locationPermissionsState, locationPreferences, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                // Variants 4 and 5 share one shape: Modifier, information object, list and
                // Function1 callback. They differ only in the form composable and the information
                // type cast from firstCapture.
                Modifier bankFormModifier = (Modifier) this.secondCapture;
                BankAccountInformation bankAccountInformation = (BankAccountInformation) this.firstCapture;
                List bankAccountItems = (List) this.thirdCapture;
                Function1 bankAccountCallback = (Function1) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                BankAccountFormKt.BankAccountForm(bankFormModifier, bankAccountInformation, bankAccountItems, bankAccountCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                Modifier cardFormModifier = (Modifier) this.secondCapture;
                CreditCardInformation creditCardInformation = (CreditCardInformation) this.firstCapture;
                List creditCardItems = (List) this.thirdCapture;
                Function1 creditCardCallback = (Function1) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                CreditCardFormKt.CreditCardForm(cardFormModifier, creditCardInformation, creditCardItems, creditCardCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                Modifier totalModifier = (Modifier) this.secondCapture;
                String breakdownFirst = (String) this.firstCapture;
                String breakdownSecond = (String) this.thirdCapture;
                String breakdownThird = (String) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // All three text slots are cast to String. A null slot passes the cast and reaches
                // TotalPriceBreakDown as null.
                CustomerTotalComponentsKt.TotalPriceBreakDown(totalModifier, breakdownFirst, breakdownSecond, breakdownThird, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                Function2 sheetContent = (Function2) this.firstCapture;
                EnrollmentButtonState primaryButtonState = (EnrollmentButtonState) this.secondCapture;
                EnrollmentButtonState secondaryButtonState = (EnrollmentButtonState) this.thirdCapture;
                Function3 sheetActions = (Function3) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // The two EnrollmentButtonState slots are forwarded in order, so swapping
                // secondCapture and thirdCapture when building this variant would swap which state
                // reaches which parameter.
                EnrollmentBottomSheetContentKt.EnrollmentBottomSheetContent(sheetContent, primaryButtonState, secondaryButtonState, sheetActions, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 8:
                Modifier iftaModifier = (Modifier) this.secondCapture;
                List iftaOptions = (List) this.firstCapture;
                Function1 iftaSelectCallback = (Function1) this.thirdCapture;
                Function0 iftaCallback = (Function0) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // The Function1 from thirdCapture precedes the Function0 from fourthCapture, which
                // is the plain slot order of the first constructor.
                IftaDialogSelectionBoxKt.IftaDialogSelectionBox(iftaModifier, iftaOptions, iftaSelectCallback, iftaCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 9:
                EnrollmentFleetViewModel enrollmentFleetViewModel = (EnrollmentFleetViewModel) this.firstCapture;
                EnrollmentNavigationViewModel fleetNavigationViewModel = (EnrollmentNavigationViewModel) this.secondCapture;
                Function0 fleetFirstCallback = (Function0) this.fourthCapture;
                Function0 fleetSecondCallback = (Function0) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                EnrollmentFleetScreenKt.EnrollmentFleetScreen(enrollmentFleetViewModel, fleetNavigationViewModel, fleetFirstCallback, fleetSecondCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 10:
                EnrollmentNavigationViewModel loginNavigationViewModel = (EnrollmentNavigationViewModel) this.firstCapture;
                EnrollmentLoginViewModel enrollmentLoginViewModel = (EnrollmentLoginViewModel) this.secondCapture;
                Function0 loginFirstCallback = (Function0) this.fourthCapture;
                Function0 loginSecondCallback = (Function0) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                // Like variant 9, the callbacks are passed fourthCapture first, but here the
                // navigation view model sits in firstCapture and the login view model in
                // secondCapture.
                EnrollmentLoginScreenKt.EnrollmentLoginScreen(loginNavigationViewModel, enrollmentLoginViewModel, loginFirstCallback, loginSecondCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 11:
                Modifier loginViewModifier = (Modifier) this.secondCapture;
                LCE loginState = (LCE) this.firstCapture;
                Function0 loginViewFirstCallback = (Function0) this.fourthCapture;
                Function0 loginViewSecondCallback = (Function0) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                // Takes an LCE value in firstCapture where variant 10 takes view models. Its
                // callbacks are still read fourthCapture first.
                EnrollmentLoginScreenKt.EnrollmentLoginView(loginViewModifier, loginState, loginViewFirstCallback, loginViewSecondCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 12:
                EnrollmentNavigationViewModel passwordNavigationViewModel = (EnrollmentNavigationViewModel) this.firstCapture;
                EnrollmentPasswordViewModel enrollmentPasswordViewModel = (EnrollmentPasswordViewModel) this.secondCapture;
                Function0 passwordFirstCallback = (Function0) this.fourthCapture;
                Function0 passwordSecondCallback = (Function0) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                EnrollmentPasswordScreenKt.EnrollmentPasswordScreen(passwordNavigationViewModel, enrollmentPasswordViewModel, passwordFirstCallback, passwordSecondCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 13:
                EnrollmentRegistrationViewModel contactRegistrationViewModel = (EnrollmentRegistrationViewModel) this.firstCapture;
                EnrollmentNavigationViewModel contactNavigationViewModel = (EnrollmentNavigationViewModel) this.secondCapture;
                Function1 contactFirstCallback = (Function1) this.thirdCapture;
                Function1 contactSecondCallback = (Function1) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // Both callbacks are Function1 and are passed in slot order, third then fourth,
                // unlike the crossed order of variants 9, 10 and 12.
                EnrollmentContactScreenKt.EnrollmentContactScreen(contactRegistrationViewModel, contactNavigationViewModel, contactFirstCallback, contactSecondCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 14:
                Modifier pricingContentModifier = (Modifier) this.secondCapture;
                EnrollmentPricingState pricingContentState = (EnrollmentPricingState) this.firstCapture;
                PaddingValues paddingValues = (PaddingValues) this.thirdCapture;
                Function1 pricingContentCallback = (Function1) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // The PaddingValues in thirdCapture is forwarded as the third argument, between
                // the pricing state and the Function1 callback.
                EnrollmentPricingScreenKt.EnrollmentPricingViewContent(pricingContentModifier, pricingContentState, paddingValues, pricingContentCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 15:
                EnrollmentRegistrationViewModel pricingRegistrationViewModel = (EnrollmentRegistrationViewModel) this.firstCapture;
                EnrollmentNavigationViewModel pricingNavigationViewModel = (EnrollmentNavigationViewModel) this.secondCapture;
                EnrollmentPricingViewModel enrollmentPricingViewModel = (EnrollmentPricingViewModel) this.thirdCapture;
                Function0 pricingScreenCallback = (Function0) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // Three view models fill the first three slots, leaving only the Function0
                // callback in fourthCapture.
                EnrollmentPricingScreenKt.EnrollmentPricingScreen(pricingRegistrationViewModel, pricingNavigationViewModel, enrollmentPricingViewModel, pricingScreenCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 16:
                Modifier pricingViewModifier = (Modifier) this.secondCapture;
                EnrollmentPricingState pricingViewState = (EnrollmentPricingState) this.firstCapture;
                Function0 pricingViewAction = (Function0) this.fourthCapture;
                Function1 pricingViewCallback = (Function1) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                // The Function0 from fourthCapture precedes the Function1 from thirdCapture in the
                // call, matching the crossed storage of the second constructor.
                EnrollmentPricingScreenKt.EnrollmentPricingView(pricingViewModifier, pricingViewState, pricingViewAction, pricingViewCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 17:
                Modifier summaryModifier = (Modifier) this.secondCapture;
                EnrollmentFleetInformation enrollmentFleetInformation = (EnrollmentFleetInformation) this.firstCapture;
                List summaryItems = (List) this.thirdCapture;
                EnrollmentVehicle enrollmentVehicle = (EnrollmentVehicle) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // No callback is captured. The fourth slot holds an EnrollmentVehicle, and the
                // list in thirdCapture goes third.
                VehiclePropertiesSummaryKt.VehiclePropertiesSummary(summaryModifier, enrollmentFleetInformation, summaryItems, enrollmentVehicle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 18:
                Modifier verificationModifier = (Modifier) this.secondCapture;
                EnrollmentSendVerificationViewModelState enrollmentSendVerificationViewModelState = (EnrollmentSendVerificationViewModelState) this.firstCapture;
                Function1 verificationCallback = (Function1) this.thirdCapture;
                Function0 verificationAction = (Function0) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // The view state from firstCapture follows the Modifier, then the Function1 from
                // thirdCapture and the Function0 from fourthCapture, in slot order.
                EnrollmentSendVerificationScreenKt.EnrollmentSendVerificationView(verificationModifier, enrollmentSendVerificationViewModelState, verificationCallback, verificationAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 19:
                EnrollmentSendVerificationViewModel enrollmentSendVerificationViewModel = (EnrollmentSendVerificationViewModel) this.firstCapture;
                EnrollmentNavigationViewModel verificationNavigationViewModel = (EnrollmentNavigationViewModel) this.secondCapture;
                Function1 verificationScreenFirstCallback = (Function1) this.thirdCapture;
                Function1 verificationScreenSecondCallback = (Function1) this.fourthCapture;
                ((Integer) changedArgument).intValue();
                // The screen form of variant 18 takes its view model and navigation view model
                // from the first two slots, and two Function1 callbacks in slot order.
                EnrollmentSendVerificationScreenKt.EnrollmentSendVerificationScreen(enrollmentSendVerificationViewModel, verificationNavigationViewModel, verificationScreenFirstCallback, verificationScreenSecondCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 20:
                Function0 profileAction = (Function0) this.fourthCapture;
                Function2 profileContent = (Function2) this.firstCapture;
                Function1 profileCallback = (Function1) this.secondCapture;
                UserProfileViewModel userProfileViewModel = (UserProfileViewModel) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                UserProfileScreenKt.UserProfileScreen(profileAction, profileContent, profileCallback, userProfileViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 21:
                Function1 settingsCallback = (Function1) this.firstCapture;
                Function0 settingsAction = (Function0) this.fourthCapture;
                LifecycleOwner settingsLifecycleOwner = (LifecycleOwner) this.secondCapture;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                // The LifecycleOwner in secondCapture goes third in the call, after the Function1
                // callback and the Function0 action.
                SettingsScreenKt.SettingsScreen(settingsCallback, settingsAction, settingsLifecycleOwner, settingsViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Reached for every variant outside 0 to 21. With the last constructor's layout, it
            // reads the location permission state from secondCapture and the view model from
            // thirdCapture.
            default:
                Function1 vehicleCallback = (Function1) this.firstCapture;
                Function0 vehicleAction = (Function0) this.fourthCapture;
                LocationPermissionsState vehicleLocationPermissionsState = (LocationPermissionsState) this.secondCapture;
                SelectVehicleViewModel selectVehicleViewModel = (SelectVehicleViewModel) this.thirdCapture;
                ((Integer) changedArgument).intValue();
                SelectVehicleScreenKt.SelectVehicleScreen(vehicleCallback, vehicleAction, vehicleLocationPermissionsState, selectVehicleViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Packs a call to one of nineteen composable functions into a two-argument function object, and
 * the kind field picks which one runs when it is invoked. The constructors store two payload
 * objects plus the changed and default-mask integers. invoke casts its first argument to the
 * Composer, casts the payloads to the parameter types the chosen target expects, and forwards
 * everything. Each kind relies on its payload types matching its case, because a mismatch fails
 * with a ClassCastException at invoke time rather than at construction.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact;
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering;
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences;
import com.pribedex.mobile.app.core.permissions.state.PermissionState;
import com.pribedex.mobile.app.core.permissions.state.SystemPermissionState;
import com.pribedex.mobile.app.core.permissions.state.multiple.MultiplePermissionsState;
import com.pribedex.mobile.app.core.permissions.util.PermissionUtilsKt;
import com.pribedex.mobile.app.core.ui.components.snackbar.UpdateAppSnackbarKt;
import com.pribedex.mobile.app.core.ui.modal.LocationRequestModalKt;
import com.pribedex.mobile.app.feature.drive.overlay.ui.OverlayScreenKt;
import com.pribedex.mobile.app.feature.drive.overlay.ui.OverlayScreenViewModel;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewState;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.SummaryComponentsKt;
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel.EnrollmentConfirmationViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views.EnrollmentConfirmationScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingScreenKt;
import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view.WelcomeToPrepassViewKt;
import com.pribedex.mobile.app.feature.onboarding.viewmodel.OnboardingViewModel;
import com.pribedex.mobile.app.feature.profile.components.UserProfileViewKt;
import com.pribedex.mobile.app.feature.profile.state.UserInfoState;
import com.pribedex.mobile.app.feature.settings.csv.CSVExporterKt;
import com.pribedex.mobile.app.feature.settings.csv.ExportCsvState;
import com.pribedex.mobile.app.libs.designsystem.component.BottomBarScope;
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackBarData;
import com.pribedex.mobile.tsp.ui.loading.TspLoadingScreenKt;
import com.pribedex.mobile.tsp.ui.loading.TspLoadingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class AppScaffoldComposable implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 17 have their own cases, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * First payload, whose type depends on kind, for example a BottomBarScope for kind 0 or a
     * DriveModeViewState for kind 4.
     */
    public final Object data;
    /**
     * Second payload: a Modifier for kinds 0, 1, 4 to 8, 11 and 13, and otherwise a lambda,
     * preferences object, view model or Lifecycle.Event, as the case requires.
     */
    public final Object extra;
    /**
     * Recomposition flags handed on to the target; some kinds pass them as stored and others
     * adjust them first (see invoke).
     */
    public final int changed;
    /**
     * Passed through unchanged to every target as its last argument.
     */
    public final int defaultMask;

    /**
     * Positional constructor: obj becomes data and obj2 becomes extra, with the two flag integers
     * given first and kind third.
     */
    public /* synthetic */ AppScaffoldComposable(int changed, int defaultMask, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.data = obj;
        this.extra = obj2;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Puts the modifier in extra and obj in data, which suits the kinds whose cases read extra as
     * a Modifier; used for a kind like 2 or 16, the cast of extra in invoke fails.
     */
    public AppScaffoldComposable(Modifier modifier, Object obj, int changed, int defaultMask, int kind) {
        this.kind = kind;
        this.extra = modifier;
        this.data = obj;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * obj must be the Composer and obj2 is never read; every branch returns Unit.INSTANCE once the
     * target call completes.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0, 4 to 8, 11 and 13 forward changed exactly as stored, while every other kind
            // ORs in the value 1 and passes the result through updateChangedFlags; moving a target
            // from one group to the other changes the flags it receives.
            case 0:
                PrePassAppScaffoldKt.BottomOverlay((BottomBarScope) this.data, (Modifier) this.extra, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 1:
                UpdateAppSnackbarKt.UpdateAppSnackbar((PrePassSnackBarData) this.data, (Modifier) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 2:
                LocationRequestModalKt.LocationRequestModal((Function0) this.data, (LegacyPreferences) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 3:
                OverlayScreenKt.OverlayScreen((Function0) this.data, (OverlayScreenViewModel) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 4:
                // From here several kinds flip the argument order and pass extra first as the
                // Modifier and data second, so the same two fields feed different parameter
                // positions depending on kind.
                DriveModeViewKt.DriveModeContent((Modifier) this.extra, (DriveModeViewState) this.data, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 5:
                DriveModeViewKt.PermissionStackedBottomBarToggleLayout((Modifier) this.extra, (Function3) this.data, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 6:
                CommonEnrollmentScreenKt.CommonEnrollmentScreenButtonLayout((Modifier) this.extra, (EnrollmentButtonState) this.data, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 7:
                SummaryComponentsKt.EnrollmentSummarySection((Modifier) this.extra, (Address) this.data, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 8:
                SummaryComponentsKt.EnrollmentContactSummarySection((Modifier) this.extra, (EnrollmentContact) this.data, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 9:
                // Kinds 9, 10 and 12 share one shape: a view model from data, a Function0 from
                // extra and adjusted flags.
                EnrollmentConfirmationScreenKt.EnrollmentConfirmationScreen((EnrollmentConfirmationViewModel) this.data, (Function0) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 10:
                EnrollmentPaymentScreenKt.EnrollmentPaymentScreen((EnrollmentPaymentViewModel) this.data, (Function0) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 11:
                EnrollmentPricingScreenKt.EnrollmentOfferingPricing((Modifier) this.extra, (EnrollmentOffering) this.data, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 12:
                WelcomeToPrepassViewKt.WelcomeToPrepassView((OnboardingViewModel) this.data, (Function0) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 13:
                UserProfileViewKt.UserInfo((UserInfoState) this.data, (Modifier) this.extra, (Composer) obj, this.changed, this.defaultMask);
                return Unit.INSTANCE;
            case 14:
                CSVExporterKt.ExportItem((ExportCsvState) this.data, (Function0) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 15:
                // Unlike the other lambda-carrying kinds, data here holds a Function1 and the view
                // model sits in extra.
                TspLoadingScreenKt.TspLoadingScreen((Function1) this.data, (TspLoadingViewModel) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 16:
                // Kinds 16, 17 and the default branch each pair a permission state taken from data
                // with the Lifecycle.Event held in extra.
                PermissionUtilsKt.SystemLifecycleUserDecisionEffect((SystemPermissionState) this.data, (Lifecycle.Event) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 17:
                PermissionUtilsKt.PermissionLifecycleCheckerEffect((PermissionState) this.data, (Lifecycle.Event) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            // Catches kind 18 and any unlisted kind value, so such a value runs the
            // multiple-permissions effect unless the payload casts fail.
            default:
                PermissionUtilsKt.PermissionsLifecycleCheckerEffect((MultiplePermissionsState) this.data, (Lifecycle.Event) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Re-invokes one of fourteen composables from a single Function2 class, so the same class can
 * serve as the recompose callback for many screens and components. Each instance stores three
 * captured arguments plus the changed and defaults masks. When invoke(composer, changed) runs, it
 * switches on kind, casts the three stored arguments to the target's parameter types and calls the
 * target with the supplied composer. Instances are built either through the general constructor
 * with an explicit kind or through the two typed constructors, which fix kind to 3 or 12.
 */
package com.pribedex.mobile.android.ui.eula;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.android.ui.login.LoginScreenKt;
import com.pribedex.mobile.android.ui.login.LoginViewModel;
import com.pribedex.mobile.app.core.data.tsp.TSPUserState;
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces;
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData;
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState;
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavigationKt;
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph;
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState;
import com.pribedex.mobile.app.core.ui.tsp.ForceDriveModeEffectKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBoxKt;
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentCompanyDetailsScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentCompanyDetailsViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetBetterPricingModalKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel.EnrollmentImportVehiclesViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views.EnrollmentImportVehiclesScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.EnrollmentYourVehiclesScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.EnrollmentYourVehiclesViewModel;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.EnrollmentEnterVerificationScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.EnrollmentEnterVerificationViewModel;
import com.pribedex.mobile.app.feature.profile.components.UserProfileViewKt;
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleScreenKt;
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleViewKt;
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleViewModel;
import com.pribedex.mobile.app.libs.designsystem.component.ModalKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recompose lambda for several composables; "kind" selects which one is re-invoked.
public final class ScreenDispatchLambda implements Function2 {
   /**
    * Picks the branch in invoke. Values 0 to 12 each name one target, and any other value falls
    * through to the default branch, which calls VerticalScroller.
    */
   public final int kind;
   /**
    * The three argument slots are read in whatever order each branch needs, so a slot's name does
    * not always match its call position. For example, kind 3 passes first, third, second, and kind
    * 12 passes second, first, third.
    */
   public final Object first;
   public final Object third;
   public final Object second;
   /**
    * The $changed bitmask captured at construction. Most branches OR in 1 and pass the result
    * through updateChangedFlags, but kinds 4, 10 and 12 hand it to their target exactly as stored.
    */
   public final int changed;
   /**
    * Passed unchanged to every target in every branch.
    */
   public final int defaults;

   /**
    * No checking happens here. The caller must pair kind with arguments of the types that branch
    * casts to, or invoke will throw ClassCastException when it runs. For example, kind 0 needs a
    * PrePassAppScaffoldState, a Function0 and an EulaViewModel in first, second and third.
    */
   public ScreenDispatchLambda(Object first, Object second, Object third, int changed, int defaults, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Fixes kind to 3 and stores userState in third and callback in second. This matches case 3,
    * which reads first, third, second to rebuild the ForceDriveModeEffect parameter order.
    */
   public ScreenDispatchLambda(LocationPermissionsState permissionsState, TSPUserState userState, Function0 callback, int changed, int defaults) {
      this.kind = 3;
      this.first = permissionsState;
      this.third = userState;
      this.second = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Fixes kind to 12 and stores onClick in second and arrangement in first. This matches case 12,
    * which passes second, first, third to SwitchVehicleButton.
    */
   public ScreenDispatchLambda(Function0 onClick, Arrangement.Horizontal arrangement, Modifier modifier, int changed, int defaults) {
      this.kind = 12;
      this.second = onClick;
      this.first = arrangement;
      this.third = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Both parameters arrive as Object under Function2. The first must be a Composer and the second
    * an Integer, or the casts throw. Every branch returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch(this.kind) {
      case 0:
         Composer eulaComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // The Integer argument is unboxed only as a type check, and its value never reaches the
         // call. The call gets the stored mask with bit 0 set instead, so a stored 6 becomes 7
         // before updateChangedFlags.
         EulaScreenKt.EulaScreen((PrePassAppScaffoldState)this.first, (Function0)this.second, (EulaViewModel)this.third, eulaComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 1:
         // Here the parameter itself is reassigned to the cast value, which is why the call below
         // casts it to Composer again. Cases 2 and 9 follow the same pattern.
         composerObject = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         LoginScreenKt.LoginScreen((PrePassAppScaffoldState)this.first, (Function0)this.second, (LoginViewModel)this.third, (Composer)composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 2:
         composerObject = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // Only first is a raw List, so the element type the target expects is not checked by this
         // cast.
         BottomNavigationKt.BottomNavigation((List)this.first, (NavGraph.NavBarNavGraph)this.second, (Function1)this.third, (Composer)composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 3:
         Composer forceDriveComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         ForceDriveModeEffectKt.ForceDriveModeEffect((LocationPermissionsState)this.first, (TSPUserState)this.third, (Function0)this.second, forceDriveComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 4:
         Composer statesComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // StateItem receives the stored changed value directly, without the OR with 1 or
         // updateChangedFlags that most other branches apply.
         StatesDialogSelectionBoxKt.StateItem((Modifier)this.first, (StatesProvinces)this.second, (Function1)this.third, statesComposer, this.changed, this.defaults);
         return Unit.INSTANCE;
      case 5:
         Composer companyDetailsComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // Cases 5, 7 and 8 share one shape: a view model in first and two Function0 callbacks in
         // second and third.
         EnrollmentCompanyDetailsScreenKt.EnrollmentCompanyDetailsScreen((EnrollmentCompanyDetailsViewModel)this.first, (Function0)this.second, (Function0)this.third, companyDetailsComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 6:
         Composer pricingComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         EnrollmentFleetBetterPricingModalKt.EnrollmentFleetBetterPricingModal((Modifier)this.first, (Function0)this.second, (Function0)this.third, pricingComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 7:
         Composer importVehiclesComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         EnrollmentImportVehiclesScreenKt.EnrollmentImportVehiclesScreen((EnrollmentImportVehiclesViewModel)this.first, (Function0)this.second, (Function0)this.third, importVehiclesComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 8:
         Composer yourVehiclesComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         EnrollmentYourVehiclesScreenKt.EnrollmentYourVehiclesScreen((EnrollmentYourVehiclesViewModel)this.first, (Function0)this.second, (Function0)this.third, yourVehiclesComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 9:
         composerObject = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // Unlike the neighbouring enrollment branches, second here holds a view model and third
         // holds a Function1 rather than a Function0.
         EnrollmentEnterVerificationScreenKt.EnrollmentEnterVerificationScreen((EnrollmentNavigationViewModel)this.first, (EnrollmentEnterVerificationViewModel)this.second, (Function1)this.third, (Composer)composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 10:
         Composer profileComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // Like case 4, DeviceInfo gets the stored changed mask untouched.
         UserProfileViewKt.DeviceInfo((DeviceInfoWithSyncData)this.first, (Function0)this.second, (Modifier)this.third, profileComposer, this.changed, this.defaults);
         return Unit.INSTANCE;
      case 11:
         Composer currentVehicleComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // The order is reversed from cases 5, 7 and 8: first is a Function1 callback and the view
         // model sits in third.
         CurrentVehicleScreenKt.CurrentVehicleScreen((Function1)this.first, (Function0)this.second, (CurrentVehicleViewModel)this.third, currentVehicleComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 12:
         Composer vehicleViewComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // SwitchVehicleButton also takes the stored mask as is, and its first two arguments come
         // from second and first in that order.
         CurrentVehicleViewKt.SwitchVehicleButton((Function0)this.second, (Arrangement.Horizontal)this.first, (Modifier)this.third, vehicleViewComposer, this.changed, this.defaults);
         return Unit.INSTANCE;
      // Catches kind 13 and any value outside 0 to 12, including negatives. So a mistyped kind
      // lands here and fails on the casts unless its arguments happen to fit VerticalScroller.
      default:
         Composer scrollerComposer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         // The third slot must hold a Function2, which VerticalScroller receives as its content.
         ModalKt.VerticalScroller((Modifier)this.first, (ScrollState)this.second, (Function2)this.third, scrollerComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
   }
}

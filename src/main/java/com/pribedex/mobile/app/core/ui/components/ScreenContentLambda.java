/*
 * Stores the arguments of one of five composable calls so Compose can re-run it when its scope
 * recomposes. The five are two LceComponent overloads (one taking a Transition, one a
 * TransitionState), TotalPriceView, Vehicle and CheckTSPPermissions. Seven Object fields are
 * reused across these shapes, and their names only fit the LceComponent case. Each constructor
 * fixes a slot layout plus the variant that tells invoke how to cast the slots back; changed and
 * defaults are shared by all variants.
 */
package com.pribedex.mobile.app.core.ui.components;

import android.content.Context;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences;
import com.pribedex.mobile.app.core.permissions.state.PermissionState;
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CustomerTotalComponentsKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.DividerLocation;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.EnrollmentYourVehiclesScreenKt;
import com.pribedex.mobile.tsp.ui.common.permissions.CheckTSPPermissionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Recompose callback shared by several composables; the variant selects which one is redrawn.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * The screen constructors fix 3 and 2 and the permissions constructor fixes 4; the generic
     * constructor takes any value, where 0 and 1 pick the LceComponent branches and anything
     * outside 0 to 3 reaches the permissions branch.
     */
    public final int variant;
    /**
     * Holds a Modifier in variants 0 to 3 but the onDismiss Function0 in variant 4, which is why
     * it is typed Object.
     */
    public final Object modifier;
    /**
     * Holds a Transition, TransitionState, title String, PaddingValues or permissions List,
     * depending on variant.
     */
    public final Object subject;
    /**
     * Holds the amount String in variant 2, fleet information in variant 3 and the location
     * permissions state in variant 4.
     */
    public final Object secondHandler;
    public final Object firstContent;
    public final Object secondContent;
    public final Object thirdContent;
    /**
     * Holds the description String in variant 2, the vehicle action Function1 in variant 3 and the
     * result Function1 in variant 4.
     */
    public final Object firstHandler;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(Modifier modifier, PaddingValues padding, EnrollmentFleetInformation fleetInformation,
            EnrollmentVehicle vehicle, List vehicles, Function0 action, Function1 onVehicleAction, int changed,
            int defaults) {
        // In this layout fleet information goes into secondHandler and the vehicle action into
        // firstHandler, the reverse of what the names suggest.
        variant = 3;
        this.modifier = modifier;
        this.subject = padding;
        secondHandler = fleetInformation;
        this.firstContent = vehicle;
        this.secondContent = vehicles;
        this.thirdContent = action;
        this.firstHandler = onVehicleAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every branch sets the force bit (changed | 1) and runs it through
        // updateChangedFlags. In every branch the Integer
        // argument is only cast, never read.
        switch (variant) {
            case 0:
                {
                    // Variant 0 reads subject as a Transition and variant 1 reads the same slot as
                    // a TransitionState; the cast type selects which LceComponent overload is
                    // called.
                    Transition transition = (Transition) this.subject;
                    Modifier modifier = (Modifier) this.modifier;
                    Function1 firstHandler = (Function1) this.firstHandler;
                    Function1 secondHandler = (Function1) this.secondHandler;
                    Function3 firstContent = (Function3) this.firstContent;
                    Function4 secondContent = (Function4) this.secondContent;
                    Function4 thirdContent = (Function4) this.thirdContent;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // For changed = 2, this passes updateChangedFlags(3).
                    LceComponentKt.LceComponent(transition, modifier, firstHandler, secondHandler, firstContent,
                            secondContent, thirdContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            this.defaults);
                    break;
                }
            case 1:
                {
                    TransitionState transitionState = (TransitionState) this.subject;
                    Modifier modifier = (Modifier) this.modifier;
                    Function1 firstHandler = (Function1) this.firstHandler;
                    Function1 secondHandler = (Function1) this.secondHandler;
                    Function3 firstContent = (Function3) this.firstContent;
                    Function4 secondContent = (Function4) this.secondContent;
                    Function4 thirdContent = (Function4) this.thirdContent;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    LceComponentKt.LceComponent(transitionState, modifier, firstHandler, secondHandler, firstContent,
                            secondContent, thirdContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            this.defaults);
                    break;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.modifier;
                    // Variant 2 reads every slot except modifier and thirdContent as a String,
                    // taking them in the order title, description, amount, label, note that its
                    // constructor wrote.
                    String title = (String) this.subject;
                    String description = (String) this.firstHandler;
                    String amount = (String) this.secondHandler;
                    String label = (String) this.firstContent;
                    String note = (String) this.secondContent;
                    DividerLocation dividerLocation = (DividerLocation) this.thirdContent;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // The argument order title, description, amount, label, note must match
                    // TotalPriceView's parameters, even though the slots holding them are not
                    // declared in that order.
                    CustomerTotalComponentsKt.TotalPriceView(modifier, title, description, amount, label, note,
                            dividerLocation, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            this.defaults);
                    break;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.modifier;
                    PaddingValues padding = (PaddingValues) this.subject;
                    // Fleet information is read from secondHandler, matching where the variant 3
                    // constructor stored it.
                    EnrollmentFleetInformation fleetInformation = (EnrollmentFleetInformation) this.secondHandler;
                    EnrollmentVehicle vehicle = (EnrollmentVehicle) this.firstContent;
                    List vehicles = (List) this.secondContent;
                    Function0 action = (Function0) this.thirdContent;
                    Function1 onVehicleAction = (Function1) this.firstHandler;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    EnrollmentYourVehiclesScreenKt.Vehicle(modifier, padding, fleetInformation,
                            vehicle, vehicles, action, onVehicleAction, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                    break;
                }
            default:
                {
                    // Reached for variant 4 and any other value not matched above; the slots are
                    // read in the layout the permissions constructor writes.
                    List permissions = (List) this.subject;
                    Function1 onResult = (Function1) this.firstHandler;
                    // This is the only branch where the modifier slot holds something other than a
                    // Modifier.
                    Function0 onDismiss = (Function0) this.modifier;
                    LocationPermissionsState locationPermissionsState = (LocationPermissionsState) this.secondHandler;
                    PermissionState permissionState = (PermissionState) this.firstContent;
                    LegacyPreferences preferences = (LegacyPreferences) this.secondContent;
                    Context context = (Context) this.thirdContent;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    CheckTSPPermissionsKt.CheckTSPPermissions(permissions, onResult, onDismiss,
                            locationPermissionsState, permissionState, preferences, context, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * In this layout description goes into firstHandler and amount into secondHandler, so variant
     * 2 can read them back in title-to-note order.
     */
    public ScreenContentLambda(Modifier modifier, String title, String description, String amount, String label,
            String note, DividerLocation dividerLocation, int changed, int defaults) {
        variant = 2;
        this.modifier = modifier;
        this.subject = title;
        this.firstHandler = description;
        secondHandler = amount;
        this.firstContent = label;
        this.secondContent = note;
        this.thirdContent = dividerLocation;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * subject is typed Object so one constructor serves both the Transition and TransitionState
     * overloads; the caller's variant, 0 or 1 for those branches, picks the cast invoke applies.
     */
    public ScreenContentLambda(Object subject, Modifier modifier, Function1 firstHandler, Function1 secondHandler,
            Function3 firstContent, Function4 secondContent, Function4 thirdContent, int changed, int defaults,
            int variant) {
        this.variant = variant;
        this.subject = subject;
        this.modifier = modifier;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * In this layout onDismiss goes into the modifier slot and the context into thirdContent.
     */
    public ScreenContentLambda(List permissions, Function1 onResult, Function0 onDismiss,
            LocationPermissionsState locationPermissionsState, PermissionState permissionState,
            LegacyPreferences preferences, Context context, int changed, int defaults) {
        variant = 4;
        this.subject = permissions;
        this.firstHandler = onResult;
        this.modifier = onDismiss;
        secondHandler = locationPermissionsState;
        this.firstContent = permissionState;
        this.secondContent = preferences;
        this.thirdContent = context;
        this.changed = changed;
        this.defaults = defaults;
    }
}

/*
 * Replays one of two six-argument composables, TSPAppHandler or IntrastateVehicleFormComponents,
 * reusing one set of untyped fields for both. Each constructor fixes caseId and fills the fields
 * in its own layout, and invoke() casts them back with the same layout, so a field means different
 * things depending on the constructor used. The boxed mask from Compose is only unboxed; the
 * captured changed, with its lowest bit set, goes through updateChangedFlags.
 */
package com.pribedex.mobile.android.ui.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavDestination;

import com.pribedex.mobile.android.ui.app.tspstate.TspAppState;
import com.pribedex.mobile.app.core.domain.common.models.date.DateError;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetIntrastateContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TspVehicleComposable implements Function2 {
    // 0: TSP app handler, 1: intrastate vehicle form.
    public final int caseId;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Typed as Function so it can hold a Function0 in case 0 and a Function1 in case 1;
     * otherCallback works the same way.
     */
    public final Function callback;
    public final Object extra;
    public final Function otherCallback;
    public final int changed;

    /**
     * Case 0 layout: appState, the three actions, destination in extra and lastAction in
     * otherCallback.
     */
    public TspVehicleComposable(TspAppState appState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, NavDestination destination, Function0 lastAction, int changed) {
        this.caseId = 0;
        this.primary = appState;
        this.secondary = firstAction;
        this.tertiary = secondAction;
        this.callback = thirdAction;
        this.extra = destination;
        this.otherCallback = lastAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // caseId is set only by the two constructors, to 0 or 1, so default always means the
        // intrastate form.
        switch (this.caseId) {
            case 0: {
                TspAppState tspAppState = (TspAppState) this.primary;
                Function0 firstAction = (Function0) this.secondary;
                Function0 secondAction = (Function0) this.tertiary;
                Function0 thirdAction = (Function0) this.callback;
                NavDestination navDestination = (NavDestination) this.extra;
                Function0 lastAction = (Function0) this.otherCallback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PrePassAppKt.TSPAppHandler(tspAppState, firstAction, secondAction, thirdAction, navDestination, lastAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            // Reads secondChange from otherCallback and the list from extra, mirroring the second
            // constructor rather than the argument order of the call.
            default: {
                EnrollmentVehicle enrollmentVehicle = (EnrollmentVehicle) this.primary;
                String text = (String) this.secondary;
                DateError dateError = (DateError) this.tertiary;
                Function1 firstChange = (Function1) this.callback;
                Function1 secondChange = (Function1) this.otherCallback;
                List list = (List) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                YourVehiclesBottomSheetIntrastateContentKt.IntrastateVehicleFormComponents(enrollmentVehicle, text, dateError, firstChange, secondChange, list, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 1 layout: secondChange goes to otherCallback and items to extra, the reverse of the
     * field declaration order; keep this in step with the default branch of invoke().
     */
    public TspVehicleComposable(EnrollmentVehicle vehicle, String text, DateError dateError, Function1 firstChange, Function1 secondChange, List items, int changed) {
        this.caseId = 1;
        this.primary = vehicle;
        this.secondary = text;
        this.tertiary = dateError;
        this.callback = firstChange;
        this.otherCallback = secondChange;
        this.extra = items;
        this.changed = changed;
    }
}

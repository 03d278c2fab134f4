/*
 * Stores the two arguments of one of eight composables and replays the call when Compose invokes
 * it as a Function2 with a Composer and a boxed changed mask. caseId chooses the composable, and
 * first and second are cast back to the types that composable takes, so the stored objects must
 * match the chosen case or invoke() throws ClassCastException. The boxed mask from Compose is only
 * unboxed and never used; the mask captured at construction is what gets passed on.
 */
package com.pribedex.mobile.android.ui.app;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.pribedex.mobile.app.core.data.tsp.TSPUserState;
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails;
import com.pribedex.mobile.app.core.ui.tsp.ForceEndDriveModeEffectKt;
import com.pribedex.mobile.app.feature.enrollment.ui.EnrollmentStartingDestinationKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBoxKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.chips.OfferingTagChipKt;
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components.IftaDialogSelectionBoxKt;
import com.pribedex.mobile.app.feature.vehicle.SelectVehicleViewKt;
import com.pribedex.mobile.app.libs.designsystem.testing.TestTagKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    // Selects which composable is invoked again on recomposition.
    public final int caseId;
    /**
     * First argument of the chosen composable; its type varies by caseId, e.g. a NavDestination
     * for case 0 or a FlowRowScope for the default case.
     */
    public final Object first;
    /**
     * Second argument of the chosen composable, usually a callback; for case 6 it is the content
     * lambda and for the default case the chip text.
     */
    public final Object second;
    /**
     * Changed mask captured when the call was first made, reused on every replay.
     */
    public final int changed;

    /**
     * Parameter order is first, changed, caseId, second, which differs from the field order, so
     * callers must pass caseId third.
     */
    public ComposableLambdaWrapper(Object first, int changed, int caseId, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0: {
                NavDestination navDestination = (NavDestination) this.first;
                Function0 callback = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the captured mask before updateChangedFlags rewrites it;
                // e.g. a stored changed of 6 is passed on as updateChangedFlags(7).
                PrePassAppKt.BYODAppHandler(navDestination, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                TSPUserState tspUserState = (TSPUserState) this.first;
                Function0 callback = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ForceEndDriveModeEffectKt.ForceEndDriveModeEffect(tspUserState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                NavController navController = (NavController) this.first;
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EnrollmentStartingDestinationKt.EnrollmentStartingDestination(navController, viewModelStoreOwner, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                List list = (List) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StatesDialogSelectionBoxKt.StatesDialogSelectionBox(list, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 4: {
                IftaDetails iftaDetails = (IftaDetails) this.first;
                Function0 callback = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                IftaDialogSelectionBoxKt.IftaItem(iftaDetails, callback, composer, this.changed);
                break;
            }
            case 5: {
                Function0 callback = (Function0) this.second;
                LazyListState lazyListState = (LazyListState) this.first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SelectVehicleViewKt.CheckEndOfPage(callback, lazyListState, composer, this.changed);
                break;
            }
            case 6: {
                String prefix = (String) this.first;
                Function2 content = (Function2) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TestTagKt.WithTestTagPrefix(prefix, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            // Reached for caseId 7 and any other value outside 0 to 6, so an unexpected id ends up
            // casting first to FlowRowScope and second to String.
            default: {
                FlowRowScope flowRowScope = (FlowRowScope) this.first;
                String text = (String) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                OfferingTagChipKt.OfferingTagChip(flowRowScope, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut for case 5: fixes caseId at 5 and stores the list state in first and the callback
     * in second, matching the casts in that branch.
     */
    public ComposableLambdaWrapper(Function0 callback, LazyListState listState, int changed) {
        this.caseId = 5;
        this.second = callback;
        this.first = listState;
        this.changed = changed;
    }
}

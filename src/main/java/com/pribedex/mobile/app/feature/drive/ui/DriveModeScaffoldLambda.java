/*
 * Stores four values and two masks for one of three composable calls, chosen by kind in invoke.
 * The fields are loosely typed, so what first, state, viewModel and callback hold depends on kind.
 * For kind 0 they hold a modifier, a view state, a TapToDismissSizeState and a Function0. For kind
 * 1 they hold a scaffold state, two Function0 values and a DriveModeViewModel. For any other kind
 * they hold a modifier and three Function2 slots. Only kind 1 passes its mask through
 * updateChangedFlags.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DriveModeScaffoldLambda implements Function2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ Function callback;

    public final /* synthetic */ int changed;

    public final /* synthetic */ int defaults;

    public final /* synthetic */ Object first;
    public final /* synthetic */ Object state;
    public final /* synthetic */ Object viewModel;

    /**
     * Callers pick kind here and must pass values whose runtime types match the casts in that
     * kind's branch, or invoke throws ClassCastException.
     */
    public /* synthetic */ DriveModeScaffoldLambda(Modifier modifier, Object state, Object viewModel, Function callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.state = state;
        this.viewModel = viewModel;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                DriveModeViewKt.TapToDismissIconRecompose((Modifier) this.first, (DriveModeViewState) this.state, (TapToDismissSizeState) this.viewModel, (Function0) this.callback, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // The callback field is passed before state, which here holds the second
                // Function0; changed gains bit 0 before updateChangedFlags, so 2 goes in as 3.
                DriveModeScreenKt.DriveModeScreen((PrePassAppScaffoldState) this.first, (Function0) this.callback, (Function0) this.state, (DriveModeViewModel) this.viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                // All three slots are forwarded unchanged as Function2 values, after the modifier
                // held in first.
                DriveModeViewKt.LandscapeGeneralRecompose((Modifier) this.first, (Function2) this.state, (Function2) this.viewModel, (Function2) this.callback, composer3, this.changed, this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 1 and puts the scaffold state in first, which the kind 1 branch casts to
     * PrePassAppScaffoldState.
     */
    public /* synthetic */ DriveModeScaffoldLambda(PrePassAppScaffoldState prePassAppScaffoldState, Function0 callback, Function0 secondCallback, DriveModeViewModel driveModeViewModel, int changed, int defaults) {
        this.kind = 1;
        this.first = prePassAppScaffoldState;
        this.callback = callback;
        this.state = secondCallback;
        this.viewModel = driveModeViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }
}

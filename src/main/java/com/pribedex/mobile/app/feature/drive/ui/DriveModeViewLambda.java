/*
 * Replays DriveModeView_yrwZFoE with the captured modifier, view state, flag, Function0 callback
 * and long value, together with the two masks. The function discards the Number's value and
 * returns Unit.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DriveModeViewLambda implements Function2 {

    public final /* synthetic */ Function0 callback;

    public final /* synthetic */ int changed;

    public final /* synthetic */ int defaults;

    public final /* synthetic */ boolean flag;

    public final /* synthetic */ Modifier modifier;

    public final /* synthetic */ DriveModeViewState state;

    /**
     * Stored as given and forwarded unchanged as the fifth argument.
     */
    public final /* synthetic */ long packedValue;

    public /* synthetic */ DriveModeViewLambda(Modifier modifier, DriveModeViewState state, boolean flag, Function0 callback, long packedValue, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.flag = flag;
        this.callback = callback;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 of changed is set before updateChangedFlags, so a stored 0 goes in as 1.
        DriveModeViewKt.DriveModeView_yrwZFoE(this.modifier, this.state, this.flag, this.callback, this.packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one PrepassDivider call so invoke, given a Composer, repeats it with
 * the same modifier, color, thickness and defaults.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrepassDividerLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float thickness;
    public final int changed;
    public final int defaults;

    /**
     * Takes thickness, changed, defaults, color and modifier in that order, which differs from
     * both the field order and the call order.
     */
    public PrepassDividerLambda(float thickness, int changed, int defaults, long color, Modifier modifier) {
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is unboxed and dropped. The captured flags get bit 0 set, so a
        // stored 0 reaches PrepassDivider as updateChangedFlags(1).
        int flags = this.changed;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PrepassDividerKt.PrepassDivider(this.modifier, this.color, this.thickness, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

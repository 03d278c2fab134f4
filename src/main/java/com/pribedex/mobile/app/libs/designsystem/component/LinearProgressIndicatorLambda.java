/*
 * Replays ProgressIndicatorKt.PrePassLinearProgressIndicator__5eSR_E with the stored progress
 * supplier, modifier, two long values and three ints each time it is invoked with a Composer.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorLambda implements Function2<Composer, Integer, Unit> {
    public final long $disabledElevation;
    public final int $enabled;
    public final int $focusable;
    public final int $readOnly;
    public final long $trackColor;
    /**
     * Kept as a function, not a Float, so no progress value is read when this block is built or
     * invoked; it is handed on as is.
     */
    public final Function0<Float> $value;
    public final Modifier $modifier;

    public LinearProgressIndicatorLambda(Function0<Float> value, Modifier modifier, long disabledElevation, long trackColor, int enabled, int readOnly, int focusable) {
        this.$value = value;
        this.$modifier = modifier;
        this.$disabledElevation = disabledElevation;
        this.$trackColor = trackColor;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$focusable = focusable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The three ints fill different slots. $enabled goes before the Composer, $readOnly is
        // ORed with 1 and run through updateChangedFlags as the changed word, and $focusable is
        // passed last as stored. For example, $readOnly 2 is sent as updateChangedFlags(3).
        ProgressIndicatorKt.PrePassLinearProgressIndicator__5eSR_E(this.$value, this.$modifier, this.$disabledElevation, this.$trackColor, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$readOnly | 1), this.$focusable);
    }
}

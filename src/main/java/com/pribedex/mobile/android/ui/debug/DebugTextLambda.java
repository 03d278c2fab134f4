/*
 * Reruns the checkbox-with-label composable of the debug screen using the captured text, font
 * size, weight, enabled flag and callback. invoke takes the Composer from its first argument,
 * ignores the second, and forwards every captured value and both flag words unchanged.
 */
package com.pribedex.mobile.android.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebugTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * Kept as a raw long and handed on as is, so the unit and value are whatever the caller
     * captured.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final boolean enabled;
    public final Function1 callback;
    public final int changed, changedDefault;

    public DebugTextLambda(Modifier modifier, String text, long fontSize, FontWeight fontWeight, boolean enabled, Function1 callback, int changed, int changedDefault) {
        this.modifier = modifier;
        this.text = text;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored mask is passed through without setting any extra bits.
        int changed = this.changed;
        DebugScreenKt.updateCheckBoxWithText(modifier, text, fontSize, fontWeight, enabled, callback, composer, changed, changedDefault);
        return Unit.INSTANCE;
    }
}

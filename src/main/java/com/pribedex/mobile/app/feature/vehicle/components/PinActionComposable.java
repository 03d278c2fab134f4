/*
 * Stores the arguments of the PinAction composable (pinned state, toggle callback, visibility flag
 * and size) and replays that call when invoked with a Composer. The Integer argument is unboxed
 * and discarded. PinAction receives the stored changed value with its lowest bit set, normalised
 * by updateChangedFlags, along with the stored defaults.
 */
package com.pribedex.mobile.app.feature.vehicle.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinActionComposable implements Function2 {

    public final boolean isPinned;
    public final Function0 onPinToggle;
    public final boolean shouldShowPin;
    public final float size;
    public final int changed;
    public final int defaults;

    public PinActionComposable(boolean isPinned, Function0 onPinToggle, boolean shouldShowPin, float size, int changed, int defaults) {
        this.isPinned = isPinned;
        this.onPinToggle = onPinToggle;
        this.shouldShowPin = shouldShowPin;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PinActionKt.PinAction(this.isPinned, this.onPinToggle, this.shouldShowPin, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

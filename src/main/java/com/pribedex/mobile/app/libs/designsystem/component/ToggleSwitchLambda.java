/*
 * Re-runs ToggleSwitchKt.ThumbContent with the stored checked value whenever it is invoked with a
 * Composer.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleSwitchLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final boolean $checked;

    public ToggleSwitchLambda(boolean checked, int changed) {
        this.$checked = checked;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // Unlike the other classes here, the stored flags go out unchanged: bit 0 is not ORed in
        // and updateChangedFlags is not called.
        ToggleSwitchKt.ThumbContent(this.$checked, composer, this.$$changed);
    }
}

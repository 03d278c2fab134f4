/*
 * Replays PrePassInstructionElement with a stored icon and label resource pair when invoked with a
 * Composer. It first sets bit 0 of the stored mask and runs it through updateChangedFlags.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrePassInstructionComposable implements Function2 {
    public final int iconRes;
    public final int labelRes;
    public final int changed;

    public PrePassInstructionComposable(int iconRes, int labelRes, int changed) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Here changed 0 becomes 1, so the low bit reaches updateChangedFlags set whatever value
        // was captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoginOverlayKt.PrePassInstructionElement(this.iconRes, this.labelRes, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

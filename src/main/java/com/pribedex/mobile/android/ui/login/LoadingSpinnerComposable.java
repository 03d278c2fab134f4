/*
 * Holds an int, a Modifier and two masks and, when invoked with a Composer, draws either the
 * pre-pass overlay logo or a loading spinner. The constructor chosen fixes the target: the (int,
 * Modifier, …) order sets selector 0 for the logo, and the (Modifier, int, …) order sets selector
 * 1 for the spinner. Swapping the argument order at a call site therefore changes what is drawn.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.libs.designsystem.component.LoadingSpinnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingSpinnerComposable implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;
    public final int selector;

    public LoadingSpinnerComposable(int index, Modifier modifier, int changed, int changedFlags) {
        this.selector = 0;
        this.index = index;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public LoadingSpinnerComposable(Modifier modifier, int index, int changed, int changedFlags) {
        this.selector = 1;
        this.modifier = modifier;
        this.index = index;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int selector = this.selector;
        Composer composer = (Composer) composerObject;
        Integer flags = (Integer) flagsObject;
        switch (selector) {
            case 0: {
                // The logo branch forwards changed as captured, while the spinner branch ORs in
                // bit 0 and runs updateChangedFlags. A null flags argument throws in either
                // branch.
                flags.getClass();
                LoginOverlayKt.PrePassOverlayLogo(this.index, this.modifier, composer, this.changed, this.changedFlags);
                break;
            }
            default: {
                flags.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoadingSpinnerKt.LoadingSpinner(this.modifier, this.index, composer, updatedFlags, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Replays either the pre-pass overlay close button or the missing-permissions indicator with a
 * stored callback, Modifier and two masks. Argument order picks the target: callback first sets
 * selector 0 for the close button, and Modifier first sets selector 1 for the indicator. The close
 * button receives changed as captured, while the indicator gets it with bit 0 forced and passed
 * through updateChangedFlags. changedFlags is untouched in both branches.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.ui.modal.MissingPermissionsIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionsIndicatorComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int changedFlags;
    public final int selector;

    public PermissionsIndicatorComposable(Function0 onClick, Modifier modifier, int changed, int changedFlags) {
        this.selector = 0;
        Function0 clickHandler = onClick;
        this.onClick = clickHandler;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public PermissionsIndicatorComposable(Modifier modifier, Function0 onClick, int changed, int changedFlags) {
        this.selector = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int selector = this.selector;
        Composer composer = (Composer) composerObject;
        Integer flags = (Integer) flagsObject;
        // Only 0 and 1 are ever stored, so the default branch means the indicator.
        switch (selector) {
            case 0: {
                // A null flags argument throws here even though its value is never used.
                flags.getClass();
                LoginOverlayKt.PrePassOverlayCloseButton(this.onClick, this.modifier, composer, this.changed, this.changedFlags);
                break;
            }
            default: {
                flags.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MissingPermissionsIndicatorKt.MissingPermissionsIndicator(this.modifier, this.onClick, composer, updatedFlags, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda that, by kind, re-invokes LinkText or ModalPositiveButton with the same
 * captured modifier, flag, int and click callback, taking the Composer from its first argument and
 * ignoring the second argument's value.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.libs.designsystem.component.ModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalButtonWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int weight;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * Any kind other than 0 selects ModalPositiveButton, so kind 1 and kind 7 render the same.
     */
    public ModalButtonWrapper(Modifier modifier, boolean enabled, int weight, Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.weight = weight;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch(this.kind) {
        case 0: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            // changed and defaults are forwarded exactly as captured.
            LoginViewKt.LinkText(this.modifier, this.enabled, this.weight, this.onClick, $composer, this.changed, this.defaults);
            return Unit.INSTANCE;
        }
        // Unlike LinkText, this path ORs 1 into changed and runs it through updateChangedFlags;
        // defaults is passed as is.
        default: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            ModalKt.ModalPositiveButton(this.modifier, this.enabled, this.weight, this.onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
        }
        }
    }
}

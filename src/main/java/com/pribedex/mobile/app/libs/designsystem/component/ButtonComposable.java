/*
 * Replays a PrePass button call from stored arguments and picks the target function by kind. Both
 * targets receive the same click handler, modifier, enabled flag, colors, content slot and
 * trailing-icon slot. Each branch unboxes and ignores the Integer argument, sets the lowest bit of
 * changed to force recomposition, normalises it, and passes defaults through.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {

    // 0 renders a text button, anything else a regular button.
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final Function2 content;
    public final Function2 trailingIcon;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last constructor argument even though it is assigned first. Because changed,
     * defaults and kind are all int, passing them in the wrong order compiles and silently swaps
     * which button is drawn.
     */
    public ButtonComposable(Function0 onClick, Modifier modifier, boolean enabled, ButtonColors buttonColors, Function2 content, Function2 trailingIcon, int changed, int defaults, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = buttonColors;
        this.content = content;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is the force flag, so a stored changed of 4 is passed to
                // updateChangedFlags as 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonsKt.PrePassTextButton(this.onClick, this.modifier, this.enabled, this.colors, this.content, this.trailingIcon, composer, changedFlags, this.defaults);
                break;
            }
            // Any kind other than 0, negatives included, ends up here.
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonsKt.PrePassButton(this.onClick, this.modifier, this.enabled, this.colors, this.content, this.trailingIcon, composer2, changedFlags2, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

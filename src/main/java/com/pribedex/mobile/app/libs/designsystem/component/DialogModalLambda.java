/*
 * Records the arguments of a modal dialog composable so it can be called again with a fresh
 * Composer. The constructor copies seventeen values into final fields, the public invoke unboxes
 * the Integer, and the private invoke forwards everything to ModalKt.PrePassModal_Oix01E0. Three
 * flag words travel with the call, and each is treated differently when forwarded.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogModalLambda implements Function2<Composer, Integer, Unit> {
    public final Function2<? super Composer, ? super Integer, Unit> $confirmButtonText;
    public final long $containerColor;
    public final Function2<? super Composer, ? super Integer, Unit> $contentText;
    public final Function2<? super Composer, ? super Integer, Unit> $dismissButtonText;
    public final Function2<? super Composer, ? super Integer, Unit> $icon;
    public final long $iconColor;
    public final Function2<? super Composer, ? super Integer, Unit> $leadingIcon;
    public final Function0<Unit> $onDismissRequest;
    public final DialogProperties $properties;
    public final Shape $shape;
    public final long $textColor;
    public final long $titleTextColor;
    public final float $transitionProgress;
    /**
     * First flag word and the only one that gets bit 0 set before forwarding.
     */
    public final int $$changed;
    /**
     * Second flag word, passed through updateChangedFlags without ORing in bit 0.
     */
    public final int $$changed1;
    /**
     * Third flag word, forwarded exactly as stored, with no bit change and no updateChangedFlags
     * call.
     */
    public final int $$changed2;
    public final Modifier $modifier;

    public DialogModalLambda(Function0<Unit> onDismissRequest, Function2<? super Composer, ? super Integer, Unit> confirmButtonText, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> contentText, Function2<? super Composer, ? super Integer, Unit> dismissButtonText, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> icon, Shape shape, long containerColor, long iconColor, long titleTextColor, long textColor, float transitionProgress, DialogProperties properties, int changed, int changed1, int changed2) {
        this.$onDismissRequest = onDismissRequest;
        this.$confirmButtonText = confirmButtonText;
        this.$modifier = modifier;
        this.$contentText = contentText;
        this.$dismissButtonText = dismissButtonText;
        this.$leadingIcon = leadingIcon;
        this.$icon = icon;
        this.$shape = shape;
        this.$containerColor = containerColor;
        this.$iconColor = iconColor;
        this.$titleTextColor = titleTextColor;
        this.$textColor = textColor;
        this.$transitionProgress = transitionProgress;
        this.$properties = properties;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // The Integer from the caller is only unboxed; the private overload never reads its value.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The Composer goes between properties and the flag words. For example, $$changed 4
        // becomes 5 after the OR and then goes through updateChangedFlags, $$changed1 goes through
        // updateChangedFlags alone, and $$changed2 is sent exactly as stored.
        ModalKt.PrePassModal_Oix01E0(this.$onDismissRequest, this.$confirmButtonText, this.$modifier, this.$contentText, this.$dismissButtonText, this.$leadingIcon, this.$icon, this.$shape, this.$containerColor, this.$iconColor, this.$titleTextColor, this.$textColor, this.$transitionProgress, this.$properties, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$changed2);
    }
}

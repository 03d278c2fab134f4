/*
 * Captures every argument of a chip-content composable call so the call can be repeated later. The
 * constructor stores them in final fields. The boxed invoke unwraps the Integer and hands off to
 * the private invoke, which calls ChipKt.PrePassChipContent_fe0OD_I with the stored values and the
 * Composer it was given. The incoming changed argument is not used. The flags come from $$changed
 * with bit 0, the force bit of Compose's changed flags, ORed in, and the result then passes
 * through RecomposeScopeImplKt.updateChangedFlags.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2<Composer, Integer, Unit> {
    public final Function2<? super Composer, ? super Integer, Unit> $avatar;
    public final long $backgroundColor;
    public final long $borderColor;
    public final float $borderRadius;
    public final Function2<? super Composer, ? super Integer, Unit> $content;
    /**
     * Changed-flag bits captured at construction and reused unchanged on every invoke, so each
     * replay starts from the same base flags.
     */
    public final int $$changed;
    public final long $color;
    public final Function2<? super Composer, ? super Integer, Unit> $leadingIcon;
    public final PaddingValues $padding;
    public final TextStyle $textStyle;
    public final Function2<? super Composer, ? super Integer, Unit> $trailingIcon;

    public ChipContentLambda(Function2<? super Composer, ? super Integer, Unit> content, TextStyle textStyle, long color, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, Function2<? super Composer, ? super Integer, Unit> avatar, long backgroundColor, long borderColor, float borderRadius, PaddingValues padding, int changed) {
        this.$content = content;
        this.$textStyle = textStyle;
        this.$color = color;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$avatar = avatar;
        this.$backgroundColor = backgroundColor;
        this.$borderColor = borderColor;
        this.$borderRadius = borderRadius;
        this.$padding = padding;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // Unboxes with intValue, so a null Integer throws NullPointerException before the chip
        // function is reached.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // Argument order differs from the constructor: avatar is passed before trailingIcon here.
        // Bit 0 is ORed in before updateChangedFlags, e.g. stored flags 6 become 7.
        ChipKt.PrePassChipContent_fe0OD_I(this.$content, this.$textStyle, this.$color, this.$leadingIcon, this.$avatar, this.$trailingIcon, this.$backgroundColor, this.$borderColor, this.$borderRadius, this.$padding, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

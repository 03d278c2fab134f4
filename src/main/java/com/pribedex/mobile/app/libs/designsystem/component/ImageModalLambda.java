/*
 * Holds the click callback, two ints, a modifier, a stroke width and a content block for
 * ModalKt.ImageModal_WH_ejsw, and calls that function again with them when invoked with a
 * Composer.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageModalLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final Function2<? super Composer, ? super Integer, Unit> $content;
    public final Function0<Unit> $onClick;
    public final Modifier $pill;
    public final int $resAlpha;
    public final int $resId;
    public final float $strokeWidth;

    public ImageModalLambda(Function0<Unit> onClick, int resId, int resAlpha, Modifier pill, float strokeWidth, Function2<? super Composer, ? super Integer, Unit> content, int changed, int defaultFlags) {
        this.$onClick = onClick;
        this.$resId = resId;
        this.$resAlpha = resAlpha;
        this.$pill = pill;
        this.$strokeWidth = strokeWidth;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The Composer is the only value taken from the caller. $$changed is sent as
        // updateChangedFlags($$changed | 1) and $$default as stored; e.g. 0 and 3 go out as
        // updateChangedFlags(1) and 3.
        ModalKt.ImageModal_WH_ejsw(this.$onClick, this.$resId, this.$resAlpha, this.$pill, this.$strokeWidth, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

/*
 * Captures a click callback, an int, a stroke width and a content block, and re-runs
 * ModalKt.TextModal_942rkJo_2 with them and the Composer passed to invoke.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextModalLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final Function2<? super Composer, ? super Integer, Unit> $content;
    public final Function0<Unit> $onClick;
    public final float $strokeWidth;
    public final int $titleRes;

    public TextModalLambda(Function0<Unit> onClick, int titleRes, float strokeWidth, Function2<? super Composer, ? super Integer, Unit> content, int changed, int defaultFlags) {
        this.$onClick = onClick;
        this.$titleRes = titleRes;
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
        // The changed argument of invoke is ignored. The flags come from the fields: $$changed
        // with bit 0 forced and then updateChangedFlags, and $$default as stored.
        ModalKt.TextModal_942rkJo_2(this.$onClick, this.$titleRes, this.$strokeWidth, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

/*
 * Serves as a shared restart block for two text composables with identical parameter lists,
 * PrePassModalText__4IGK_g and PrePassModalTitle__4IGK_g, chosen by $classId. The constructor
 * captures the string, modifier, colour, font size, style, weight and family, another long,
 * decoration, alignment, line height, an int, the soft-wrap flag, line limits, a layout callback,
 * a TextStyle and three flag words. invoke passes all of them in constructor order, followed by
 * the Composer, to whichever function $classId selects. The two branches differ only in the
 * function called.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModalTextOrTitleLambda implements Function2<Composer, Integer, Unit> {
    // 0 restarts PrePassModalText, any other value PrePassModalTitle
    public final int $classId;
    public final long $color;
    public final long $fontSize;
    public final FontStyle $fontStyle;
    public final FontWeight $fontWeight;
    public final FontFamily $fontfamily;
    public final boolean $lineSoftWrap;
    /**
     * $maxLines and $minLines are forwarded as stored, with no comparison between them here.
     */
    public final int $maxLines;
    public final int $minLines;
    /**
     * Raw Function1, so its argument type is not checked before forwarding.
     */
    public final Function1 $onTextLayout;
    public final Modifier $pull;
    public final int $push;
    public final TextAlign $textAlign;
    public final TextDecoration $textDecoration;
    public final TextStyle $type;
    /**
     * Forwarded as the first argument in both branches.
     */
    public final String $url;
    /**
     * First of three flag words. It gets bit 0 and updateChangedFlags, $$changed1 gets only
     * updateChangedFlags, and $$default is sent unchanged.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    /**
     * Passed in the slot between $fontfamily and $textDecoration in both calls.
     */
    public final long $indeterminateProgress;
    public final long $lineHeight;

    public ModalTextOrTitleLambda(String url, Modifier pull, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontfamily, long indeterminateProgress, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int push, boolean lineSoftWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle type, int changed, int changed1, int defaultFlags, int classId) {
        this.$classId = classId;
        this.$url = url;
        this.$pull = pull;
        this.$color = color;
        this.$fontSize = fontSize;
        this.$fontStyle = fontStyle;
        this.$fontWeight = fontWeight;
        this.$fontfamily = fontfamily;
        this.$indeterminateProgress = indeterminateProgress;
        this.$textDecoration = textDecoration;
        this.$textAlign = textAlign;
        this.$lineHeight = lineHeight;
        this.$push = push;
        this.$lineSoftWrap = lineSoftWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$onTextLayout = onTextLayout;
        this.$type = type;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // Only 0 selects the text function; any other number, including a negative one, goes to
        // the title function.
        switch (this.$classId) {
            case 0:
                // For example, $$changed 0x10 and $$changed1 0 are sent as
                // updateChangedFlags(0x11) and updateChangedFlags(0).
                ModalKt.PrePassModalText__4IGK_g(this.$url, this.$pull, this.$color, this.$fontSize, this.$fontStyle, this.$fontWeight, this.$fontfamily, this.$indeterminateProgress, this.$textDecoration, this.$textAlign, this.$lineHeight, this.$push, this.$lineSoftWrap, this.$maxLines, this.$minLines, this.$onTextLayout, this.$type, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
                break;
            default:
                ModalKt.PrePassModalTitle__4IGK_g(this.$url, this.$pull, this.$color, this.$fontSize, this.$fontStyle, this.$fontWeight, this.$fontfamily, this.$indeterminateProgress, this.$textDecoration, this.$textAlign, this.$lineHeight, this.$push, this.$lineSoftWrap, this.$maxLines, this.$minLines, this.$onTextLayout, this.$type, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
                break;
        }
    }
}

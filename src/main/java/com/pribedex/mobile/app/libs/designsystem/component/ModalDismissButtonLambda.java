/*
 * Keeps the modifier, int padding, icon colour, interaction source and click callback given to
 * ModalKt.ModalDismissButton_T042LqI, and calls that function again with a new Composer on each
 * invoke.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalDismissButtonLambda implements Function2<Composer, Integer, Unit> {
    public final long $iconColor;
    public final MutableInteractionSource $interactionSource;
    public final Function0<Unit> $onClick;
    /**
     * An int here, not PaddingValues or a float, and it is forwarded exactly as stored.
     */
    public final int $padding;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public ModalDismissButtonLambda(Modifier modifier, int padding, long iconColor, MutableInteractionSource interactionSource, Function0<Unit> onClick, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$padding = padding;
        this.$iconColor = iconColor;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags go out as $$changed with bit 0 set via updateChangedFlags, then $$default
        // unchanged; e.g. stored 0 and 1 become updateChangedFlags(1) and 1.
        ModalKt.ModalDismissButton_T042LqI(this.$modifier, this.$padding, this.$iconColor, this.$interactionSource, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

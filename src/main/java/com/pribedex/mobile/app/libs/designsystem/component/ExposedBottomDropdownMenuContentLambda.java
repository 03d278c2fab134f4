/*
 * Stores the inputs of the dropdown menu content composable and replays the call through
 * ExposedBottomDropdownMenuKt.PrePassExposedBottomDropdownMenuContent_Qj0Zi0g when invoked with a
 * Composer. Those inputs are the modifier, the Boolean transition state, the TransformOrigin
 * state, the child scroll state, shape, colour, size, border width, border and the content block.
 * The two state objects are held by reference. A replay therefore reads whatever they hold at that
 * moment, not what they held at construction.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExposedBottomDropdownMenuContentLambda implements Function2<Composer, Integer, Unit> {
    public final BorderStroke $border;
    public final float $borderWidth;
    public final ScrollState $childScrollState;
    /**
     * Raw Function3, so its type arguments are not checked here; whatever is stored is handed on
     * unchanged.
     */
    public final Function3 $content;
    public final long $containerColor;
    public final Shape $containerShape;
    public final int $$changed;
    public final Modifier $modifier;
    public final float $size;
    /**
     * Kept as the same MutableTransitionState instance passed in, so changes made to it elsewhere
     * are visible on replay.
     */
    public final MutableTransitionState<Boolean> $visibleMenuState;
    public final MutableState<TransformOrigin> $visibleState;

    public ExposedBottomDropdownMenuContentLambda(Modifier modifier, MutableTransitionState<Boolean> visibleMenuState, MutableState<TransformOrigin> visibleState, ScrollState childScrollState, Shape containerShape, long containerColor, float size, float borderWidth, BorderStroke border, Function3 content, int changed) {
        this.$modifier = modifier;
        this.$visibleMenuState = visibleMenuState;
        this.$visibleState = visibleState;
        this.$childScrollState = childScrollState;
        this.$containerShape = containerShape;
        this.$containerColor = containerColor;
        this.$size = size;
        this.$borderWidth = borderWidth;
        this.$border = border;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // Only $$changed is sent, with bit 0 set and then run through updateChangedFlags; the
        // argument given to invoke plays no part.
        ExposedBottomDropdownMenuKt.PrePassExposedBottomDropdownMenuContent_Qj0Zi0g(this.$modifier, this.$visibleMenuState, this.$visibleState, this.$childScrollState, this.$containerShape, this.$containerColor, this.$size, this.$borderWidth, this.$border, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

/*
 * Replays a dropdown menu call that is a member of PrePassExposedBottomDropdownMenuBoxScope.
 * Unlike the other classes here, it keeps the receiver scope as a field and calls the method on
 * that instance instead of a static function. The constructor copies the receiver, the two boolean
 * switches, popup properties, colours, dismiss callback, modifier, scroll state, shape, the two
 * floats, border and content. invoke forwards them in the same order, followed by the Composer and
 * three flag words.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExposedBottomDropdownMenuLambda implements Function2<Composer, Integer, Unit> {
    public final BorderStroke $border;
    public final Function3 $content;
    public final long $containerColor;
    public final boolean $debugMode;
    public final Function0<Unit> $onDismissRequest;
    public final PopupProperties $popupProperties;
    public final float $radius;
    public final ScrollState $scrollState;
    public final Shape $shape;
    public final boolean $showDebug;
    /**
     * Receiver of the menu call. invoke dispatches on it, so a null scope fails with
     * NullPointerException at invoke time, not at construction.
     */
    public final PrePassExposedBottomDropdownMenuBoxScope $this_PrePassExposedBottomDropdownMenu;
    public final long $text;
    public final float $value;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Forwarded untouched as the last argument, after the two changed words.
     */
    public final int $$default;
    public final Modifier $modifier;

    public ExposedBottomDropdownMenuLambda(PrePassExposedBottomDropdownMenuBoxScope scope, boolean debugMode, PopupProperties popupProperties, long text, Function0<Unit> onDismissRequest, Modifier modifier, ScrollState scrollState, boolean showDebug, Shape shape, long containerColor, float value, float radius, BorderStroke border, Function3 content, int changed, int changed1, int defaultFlags) {
        this.$this_PrePassExposedBottomDropdownMenu = scope;
        this.$debugMode = debugMode;
        this.$popupProperties = popupProperties;
        this.$text = text;
        this.$onDismissRequest = onDismissRequest;
        this.$modifier = modifier;
        this.$scrollState = scrollState;
        this.$showDebug = showDebug;
        this.$shape = shape;
        this.$containerColor = containerColor;
        this.$value = value;
        this.$radius = radius;
        this.$border = border;
        this.$content = content;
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
        // $$changed gets bit 0 and then updateChangedFlags, $$changed1 only updateChangedFlags,
        // and $$default nothing. For example, stored 8, 0 and 2 go out as updateChangedFlags(9),
        // updateChangedFlags(0) and 2.
        this.$this_PrePassExposedBottomDropdownMenu.PrePassExposedBottomDropdownMenu_SC5Hwpg(this.$debugMode, this.$popupProperties, this.$text, this.$onDismissRequest, this.$modifier, this.$scrollState, this.$showDebug, this.$shape, this.$containerColor, this.$value, this.$radius, this.$border, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}

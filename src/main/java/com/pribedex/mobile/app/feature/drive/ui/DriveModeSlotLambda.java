/*
 * Captures one set of arguments (a modifier, a view state, a flag, two Function2 content slots and
 * two masks) and replays it into one of three composables picked by kind. Every branch passes the
 * same values in the same order and forwards changed as stored, so only the target differs. Each
 * branch discards the Number's value and returns Unit.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriveModeSlotLambda implements Function2 {
    /**
     * 0 picks ShowOrientation, 1 picks PortraitRecompose, and any other value, such as 2, picks
     * ShowLandscape.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ Function2 firstContent;

    public final /* synthetic */ Function2 secondContent;

    public final /* synthetic */ int changed;

    public final /* synthetic */ int defaults;

    public final /* synthetic */ boolean flag;

    public final /* synthetic */ Modifier modifier;

    public final /* synthetic */ DriveModeViewState state;

    public /* synthetic */ DriveModeSlotLambda(Modifier modifier, DriveModeViewState state, boolean flag, Function2 firstContent, Function2 secondContent, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.flag = flag;
        // firstContent and secondContent keep this order as the fourth and fifth arguments of
        // every target.
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // The Number is unboxed and its value dropped; a null here throws
                // NullPointerException.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                DriveModeViewKt.ShowOrientation(this.modifier, this.state, this.flag, this.firstContent, this.secondContent, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                DriveModeViewKt.PortraitRecompose(this.modifier, this.state, this.flag, this.firstContent, this.secondContent, composer2, this.changed, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                DriveModeViewKt.ShowLandscape(this.modifier, this.state, this.flag, this.firstContent, this.secondContent, composer3, this.changed, this.defaults);
                return Unit.INSTANCE;
        }
    }
}

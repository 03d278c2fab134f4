/*
 * Replays one of two alert text composables with the captured modifier, view state, AlertTextState
 * and masks, then returns Unit. Kind 0 calls the subtitle composable and every other kind calls
 * the title one. Both receive changed as stored.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriveModeStateLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AlertTextState alertState;

    public final /* synthetic */ int changed;

    public final /* synthetic */ int defaults;

    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ DriveModeViewState state;

    public /* synthetic */ DriveModeStateLambda(Modifier modifier, DriveModeViewState state, AlertTextState alertState, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.alertState = alertState;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        int currentKind = this.kind;
        // Both casts happen before kind is checked, so a wrong argument type fails the same way
        // for either branch.
        Composer composer = (Composer) p1;
        Number number = (Number) p2;
        // The default branch covers every kind except 0, so both 1 and 5 render the title.
        switch (currentKind) {
            case 0:
                number.intValue();
                DriveModeViewKt.AlertSubTitleTextRecompose(this.modifier, this.state, this.alertState, composer, this.changed, this.defaults);
                break;
            default:
                number.intValue();
                DriveModeViewKt.AlertTitleTextRecompose(this.modifier, this.state, this.alertState, composer, this.changed, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a call to TrailingIconPressedHandler for kind 0 or StartIconPressedHandler for any other
 * kind, each given the stored state, the onPressed callback, and changed with 1 ORed in and passed
 * through updateChangedFlags.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScaffoldIconHandler implements Function2 {
    public final int kind;
    public final PrePassAppScaffoldState state;
    public final Function0 onPressed;
    public final int changed;

    public /* synthetic */ ScaffoldIconHandler(PrePassAppScaffoldState prePassAppScaffoldState, Function0 onPressed, int changed, int kind) {
        this.kind = kind;
        this.state = prePassAppScaffoldState;
        this.onPressed = onPressed;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                PrePassAppScaffoldStateKt.TrailingIconPressedHandler(this.state, this.onPressed, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PrePassAppScaffoldStateKt.StartIconPressedHandler(this.state, this.onPressed, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

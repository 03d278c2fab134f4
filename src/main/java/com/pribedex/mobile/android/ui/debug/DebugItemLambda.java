/*
 * Reruns one debug-screen item composable with a captured Modifier, item and click callback. Mode
 * 0 selects the compact layout, and any other value selects the expanded one. The Composer arrives
 * as the first invoke argument, and the captured flag words are forwarded unchanged.
 */
package com.pribedex.mobile.android.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugItemLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final DebugScreenViewModel.DebugItemData item;
    public final Function0 onClick;
    public final int changed, changedDefault;

    public DebugItemLambda(Modifier modifier, DebugScreenViewModel.DebugItemData item, Function0 onClick, int changed, int changedDefault, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 is checked explicitly, so modes 1, -1 or any other nonzero value all produce the
        // expanded item.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = this.changed;
                DebugScreenKt.updateCompactDebugItem(modifier, item, onClick, composer, changed, changedDefault);
            } break;
            default: {
                Composer composer = (Composer) p1;
                int changed = this.changed;
                DebugScreenKt.updateExpandedDebugItem(modifier, item, onClick, composer, changed, changedDefault);
            }
        }
        return Unit.INSTANCE;
    }
}

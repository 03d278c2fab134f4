/*
 * Handles a checkbox change for one debug item by writing the new Boolean into that item's
 * checkBoxState.
 */
package com.pribedex.mobile.android.ui.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebugItemToggleLambda implements Function1 {
    public final int mode;
    public final DebugScreenViewModel.DebugItemData item;

    public DebugItemToggleLambda(DebugScreenViewModel.DebugItemData item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean bool = (Boolean) p1;
        // Unboxing makes a null argument throw NullPointerException before any state is written.
        bool.booleanValue();
        // Both branches write the same value, so mode does not change the outcome.
        switch (mode) {
            case 0: {
                item.checkBoxState.setValue(bool);
            } break;
            default: {
                item.checkBoxState.setValue(bool);
            }
        }
        return Unit.INSTANCE;
    }
}

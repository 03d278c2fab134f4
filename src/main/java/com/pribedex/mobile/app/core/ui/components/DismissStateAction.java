/*
 * Wraps a callback so that calling it first runs the given action and then writes a Boolean into a
 * Compose MutableState. One class therefore serves both hide and show handlers, and only the
 * variant decides which Boolean is written.
 */
package com.pribedex.mobile.app.core.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action, then hides (variant 0) or shows (other variants) via the state.
 */
public final class DismissStateAction implements Function0 {
    /**
     * Only 0 writes false; 1 and every other value write true, so cases 1 and default behave the
     * same.
     */
    public final int variant;
    public final Function0 action;
    public final MutableState showState;

    public DismissStateAction(Function0 action, MutableState showState, int variant) {
        this.variant = variant;
        this.action = action;
        this.showState = showState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The action runs before the state write, so if it throws, the exception
                    // propagates and the state keeps its old value.
                    this.action.invoke();
                    Boolean value = Boolean.FALSE;
                    showState.setValue(value);
                    break;
                }
            case 1:
                {
                    this.action.invoke();
                    Boolean value = Boolean.TRUE;
                    showState.setValue(value);
                    break;
                }
            default:
                {
                    this.action.invoke();
                    Boolean value = Boolean.TRUE;
                    showState.setValue(value);
                    break;
                }
        }
        // Unit is the Function0 result for a Kotlin lambda that yields nothing.
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument callback that decides at call time, from its fixed flag and kind, whether to run
 * the wrapped action, and always returns Unit.
 */
package com.pribedex.mobile.android.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    // Kind 0 runs the action when enabled; the other kinds run it when not enabled.
    public final int kind;
    public final boolean enabled;
    public final Function0 action;

    public ConditionalCallback(boolean enabled, Function0 action, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch(this.kind) {
        case 0: {
            if (this.enabled) {
                this.action.invoke();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            if (!this.enabled) {
                this.action.invoke();
            }
            return Unit.INSTANCE;
        }
        }
        // Reached for every kind except 0 and 1 and acts like kind 1; for example kind 5 with
        // enabled false runs the action.
        if (!this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}

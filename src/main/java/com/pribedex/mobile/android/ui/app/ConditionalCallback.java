/*
 * Wraps an action so it fires only when at least one of two flags captured at construction is set;
 * the flags are final, so a given instance makes the same choice on every call.
 */
package com.pribedex.mobile.android.ui.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs [action] when either [enabled] or [pending] is true.
 */
public final class ConditionalCallback implements Function0 {
    public final boolean enabled;
    public final boolean pending;
    public final Function0 action;

    public ConditionalCallback(boolean enabled, boolean pending, Function0 action) {
        this.enabled = enabled;
        this.pending = pending;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        boolean pending = this.pending;
        if (enabled || pending) {
            this.action.invoke();
        }
        // Returns Unit whether or not the action ran, discarding the action's own result.
        return Unit.INSTANCE;
    }
}

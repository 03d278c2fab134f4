package com.pribedex.mobile.app.libs.designsystem;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serves three actions; first and second are untyped, so a kind that does not match
 * their real types throws ClassCastException in invoke.
 */
public final class ModeSwitchAction implements Function0 {
    // 0: padding check, 1: anchor update and toggle, otherwise: pick one of two callbacks.
    public final int kind;
    public final boolean switchedState;
    public final Object first;
    public final Object second;

    /**
     * Nothing here ties kind to the argument types; only the other constructor fixes them.
     */
    public ModeSwitchAction(int kind, Object obj, Object obj2, boolean switchedState) {
        this.kind = kind;
        this.switchedState = switchedState;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always kind 1: first is the anchor state, and second receives the inverted switchedState.
     */
    public ModeSwitchAction(MutableState mutableState, Function1 function1, boolean switchedState) {
        this.kind = 1;
        this.first = mutableState;
        this.second = function1;
        this.switchedState = switchedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result = true;
        boolean z = this.switchedState;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                State state = (State) this.first;
                State state1 = (State) this.second;
                // Worked values: switchedState false gives false; true with either state above
                // 0dp gives true; true with both at 0dp gives false.
                if (z) {
                    float value = ((Dp) state.getValue()).getValue();
                    float reference = 0f;
                    if (!(value > reference) && !(((Dp) state1.getValue()).getValue() > reference)) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                // The anchor state keeps PrimaryNotEditable, the only anchor type it is given.
                ((Function1) this.second).invoke(!z);
                return unit;
            }
            default: {
                // switchedState true runs first and false runs second; the other one is never
                // called.
                if (z) {
                    ((Function0) this.first).invoke();
                } else {
                    ((Function0) this.second).invoke();
                }
                return unit;
            }
        }
    }
}

/*
 * Turns a MutableState write into a no-argument action: caseId fixes which value invoke() stores,
 * so one class backs many handlers that set a flag true or false.
 */
package com.pribedex.mobile.android.ui.app;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggle implements Function0 {
    // Selects which value is written to the state.
    public final int caseId;
    public final MutableState state;

    public StateToggle(MutableState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 2, 4 and 7 write false and 1, 3, 5 and 8 write true; case 6 stores Unit itself
        // and returns it instead of breaking out.
        switch (this.caseId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                MutableState mutableState = this.state;
                Unit unit = Unit.INSTANCE;
                mutableState.setValue(unit);
                return unit;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            // Any other caseId writes nothing and instead reports whether the state's number
            // exceeds 3: 4 gives true, 3 gives false; a non-Number value throws
            // ClassCastException.
            default:
                return Boolean.valueOf(((Number) this.state.getValue()).intValue() > 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Sets two MutableState holders to Boolean.TRUE each time it runs, onSelect first and then
 * pairedState, and returns Unit. Neither state is read beforehand, so after the first call,
 * calling it again changes no value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class YourVehiclesResetLambda implements Function0 {
    /** Selects which lambda body {@link #invoke} runs; both set the two states to true. */
    public final int lambdaId;
    /**
     * Written first on each invoke; its prior value is never read.
     */
    public final MutableState onSelect;
    /**
     * Written second, with the same Boolean.TRUE instance.
     */
    public final MutableState pairedState;

    public YourVehiclesResetLambda(MutableState onSelect, MutableState pairedState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.onSelect = onSelect;
        this.pairedState = pairedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                MutableState firstState = this.onSelect;
                MutableState secondState = this.pairedState;
                Boolean value = Boolean.TRUE;
                firstState.setValue(value);
                secondState.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                MutableState firstState = this.onSelect;
                MutableState secondState = this.pairedState;
                Boolean value = Boolean.TRUE;
                firstState.setValue(value);
                secondState.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}

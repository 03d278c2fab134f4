/*
 * Reads the String held in a MutableState and passes it to a validator callback, returning the
 * DateError it gives back, or null if the validator returns null. The state is read on every
 * invoke, so each call checks the current text and not a value captured at construction.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.app.core.domain.common.models.date.DateError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class YourVehiclesDateErrorLambda implements Function0 {
    /** Selects which lambda body {@link #invoke} runs; both validate the current text. */
    public final int lambdaId;
    public final MutableState accumulator;
    public final Function1 trackError;

    public YourVehiclesDateErrorLambda(Function1 trackError, MutableState accumulator, int lambdaId) {
        this.lambdaId = lambdaId;
        this.trackError = trackError;
        this.accumulator = accumulator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                Function1 validator = this.trackError;
                MutableState valueState = this.accumulator;
                // A value other than a String throws ClassCastException here, while a null value
                // passes straight to the validator.
                String value = (String) valueState.getValue();
                // The validator must return a DateError or null, otherwise the cast throws.
                return (DateError) validator.invoke(value);
            }
            default: {
                Function1 validator = this.trackError;
                MutableState valueState = this.accumulator;
                String value = (String) valueState.getValue();
                return (DateError) validator.invoke(value);
            }
        }
    }
}

/*
 * Sets two captured Boolean MutableState holders to TRUE when invoked. All three switch branches
 * do the same thing, so the variant does not change the outcome.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagsCallback implements Function0<Unit> {

    /**
     * Written first on each invoke.
     */
    public final MutableState NumberField;

    /**
     * Written second, right after NumberField.
     */
    public final MutableState DateField;

    /**
     * Read only by the switch in invoke.
     */
    public final int variant;

    public SetFlagsCallback(MutableState numberField, MutableState dateField, int variant) {
        this.variant = variant;
        this.NumberField = numberField;
        this.DateField = dateField;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                // Writes TRUE even if a state already holds it. Every branch makes both writes,
                // NumberField before DateField.
                Boolean value = Boolean.TRUE;
                this.NumberField.setValue(value);
                this.DateField.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = Boolean.TRUE;
                this.NumberField.setValue(value);
                this.DateField.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = Boolean.TRUE;
                this.NumberField.setValue(value);
                this.DateField.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}

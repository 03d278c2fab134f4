/*
 * Replays a date field on recomposition. The stored text value, date error, change callback and
 * changed flags go to IrpExpirationDateField from the interstate content when the variant is 0.
 * Otherwise they go to RegistrationExpirationDateField from the intrastate content.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.runtime.Composer;

import com.pribedex.mobile.app.core.domain.common.models.date.DateError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxSheetComposable implements Function2 {
    // 0 restarts the interstate date field, anything else the intrastate one.
    public final int variant;
    public final String value;
    public final DateError dateError;
    public final Function1 onValueChange;
    /**
     * Changed flags from the original call, forwarded as they are instead of the int argument that
     * invoke receives.
     */
    public final int changed;

    public CheckboxSheetComposable(String value, DateError dateError, Function1 onValueChange, int changed, int variant) {
        this.variant = variant;
        this.value = value;
        this.dateError = dateError;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.value;
        // Variant 0 is the only match; 1 or any other value restarts the registration expiration
        // date field.
        switch (this.variant) {
            case 0:
                YourVehiclesBottomSheetInterstateContentKt.IrpExpirationDateField(str, this.dateError, this.onValueChange, composer, this.changed);
                break;
            default:
                YourVehiclesBottomSheetIntrastateContentKt.RegistrationExpirationDateField(str, this.dateError, this.onValueChange, composer, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}

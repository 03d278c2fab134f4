/*
 * Captures the arguments of one address text field call and replays them when invoked with a
 * Composer. The index picks the street, zip code or city field. All three get the same modifier,
 * value, label, action callback and value-change callback, so one class serves them all.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressFieldsComposable implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final Function0<Unit> onAction;
    public final Function1<? super String, Unit> onValueChange;
    public final int changed;
    public final int defaults;
    // Selects which address text field this instance recomposes.
    public final int index;

    public AddressFieldsComposable(Modifier modifier, String value, String label, Function0<Unit> onAction, Function1<? super String, Unit> onValueChange, int changed, int defaults, int index) {
        this.index = index;
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Forwards the stored arguments and the given composer to the chosen field. The Integer is
     * only unboxed and its value is never used, so a null num throws NullPointerException before
     * any field is drawn.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.index) {
            case 0:
                num.intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags runs, so a stored
                // changed of 4 is passed on as updateChangedFlags(5).
                AddressFieldsKt.StreetAddressTextField(this.modifier, this.value, this.label, this.onAction, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                AddressFieldsKt.ZipCodeTextField(this.modifier, this.value, this.label, this.onAction, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Any index other than 0 or 1 lands here, so index 2 and also values such as 7 or -1
            // draw CityTextField.
            default:
                num.intValue();
                AddressFieldsKt.CityTextField(this.modifier, this.value, this.label, this.onAction, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}

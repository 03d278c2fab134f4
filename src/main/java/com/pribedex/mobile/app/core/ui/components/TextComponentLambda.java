/*
 * Stores a modifier, a text and the Compose change and default bitmasks so one of eight text
 * composables can be re-run on recomposition, with the caller's variant choosing which. Two
 * constructors take the same values in either order and store them identically. Only variants 0
 * and 5 add the force bit and pass changed through updateChangedFlags; the others pass the stored
 * changed as is.
 */
package com.pribedex.mobile.app.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.BankAccountFormKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CreditCardFormKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ErrorTextKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.SummaryComponentsKt;
import com.pribedex.mobile.app.feature.vehicle.components.PinActionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for composables that take a modifier and a text; the variant selects which one.
 */
public final class TextComponentLambda implements Function2 {
    /**
     * The mapping is 0 page title, 1 drive label, 2 drive message, 3 bank-account label, 4
     * credit-card label, 5 error text and 6 summary label.
     */
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final int changed;
    public final int defaults;

    public TextComponentLambda(Modifier modifier, String text, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        // The Integer is never used for its value; each branch only dereferences it, which throws
        // NullPointerException if it is null.
        Integer changedFlags = (Integer) changedObject;
        switch (variant) {
            case 0:
                {
                    changedFlags.intValue();
                    // For changed = 6, this passes updateChangedFlags(7), whereas case 1 hands
                    // changed on exactly as stored.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // PageTitleText and ErrorText take the text before the modifier; the other
                    // composables take it after.
                    PageTitleTextKt.PageTitleText(this.text, modifier, composer, updatedChanged, defaults);
                    break;
                }
            case 1:
                {
                    changedFlags.getClass();
                    // Raw changed is passed here with no force bit and no conversion.
                    DriveModeViewKt.DriveModeLabel(modifier, this.text, composer, changed, defaults);
                    break;
                }
            case 2:
                {
                    changedFlags.getClass();
                    DriveModeViewKt.DriveModeMessage(modifier, this.text, composer, changed, defaults);
                    break;
                }
            case 3:
                {
                    changedFlags.getClass();
                    BankAccountFormKt.BankAccountFormLabel(modifier, this.text, composer, changed, defaults);
                    break;
                }
            case 4:
                {
                    changedFlags.getClass();
                    CreditCardFormKt.CreditCardFormLabel(modifier, this.text, composer, changed, defaults);
                    break;
                }
            case 5:
                {
                    changedFlags.intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ErrorTextKt.ErrorText(this.text, modifier, composer, updatedChanged, defaults);
                    break;
                }
            case 6:
                {
                    changedFlags.getClass();
                    SummaryComponentsKt.SummaryLabel(modifier, this.text, composer, changed, defaults);
                    break;
                }
            // Any variant above 6 draws PinComposable.
            default:
                {
                    changedFlags.getClass();
                    PinActionKt.PinComposable(modifier, this.text, composer, changed, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the other constructor and differs only in parameter order, so either
     * call shape yields an identical object.
     */
    public TextComponentLambda(String text, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}

/*
 * Replays one of two composables that each take a modifier and four strings: the payment summary
 * (index 0) or a profile device info item (index 1). The two constructors differ only in argument
 * order, each matching the composable it selects. Both store into the same four text fields.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.feature.profile.components.UserProfileViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryComposable implements Function2<Composer, Integer, Unit> {
    public final int index;
    public final Modifier modifier;
    /**
     * firstText through fourthText are passed in this same order to whichever composable runs; the
     * class attaches no meaning of its own to them.
     */
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final int changed;
    public final int defaults;

    public SummaryComposable(Modifier modifier, String firstText, String secondText, String thirdText, String fourthText, int changed, int defaults) {
        this.index = 0;
        this.modifier = modifier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int selector = this.index;
        switch (selector) {
            case 0:
                // num is unboxed here but only null-checked in the other branch; its value is
                // never used.
                num.intValue();
                // Bit 0 is forced here, for example changed 2 becomes 3. The device info branch
                // does the same.
                CustomerTotalComponentsKt.PaymentSummary(this.modifier, this.firstText, this.secondText, this.thirdText, this.fourthText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // index is final and set to 0 or 1, so only the second constructor reaches this
            // branch, which passes the modifier after the texts.
            default:
                num.getClass();
                UserProfileViewKt.DeviceInfoItem(this.firstText, this.secondText, this.thirdText, this.fourthText, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets index 1; the modifier follows the four strings, matching DeviceInfoItem's parameter
     * order.
     */
    public SummaryComposable(String firstText, String secondText, String thirdText, String fourthText, Modifier modifier, int changed, int defaults) {
        this.index = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}

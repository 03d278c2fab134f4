/*
 * Three composable calls share one Function2, and each is replayed from arguments captured at
 * construction. Each constructor fixes variant and spreads its values over generic slots: three
 * Object fields and two booleans. invoke reads p1 as the Composer, ignores p2, casts the slots
 * back according to variant and forwards both flag words. Each constructor uses the slots
 * differently, so changing one constructor means changing its branch in invoke as well.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod;
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleViewKt;
import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState;
import com.pribedex.mobile.app.libs.designsystem.component.ToggleSwitchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentPaymentComposables implements Function2 {
    // 0: payment method option, 1: current vehicle view, otherwise: toggle switch.
    public final int variant;

    /**
     * Holds the Modifier in variants 0 and 2, and the CurrentVehicleState in variant 1.
     */
    public final Object firstArg;

    /**
     * Holds the PaymentMethod in variant 0, the subtitle Function0 in variant 1, and the
     * check-change Function1 in variant 2.
     */
    public final Object secondArg;

    /**
     * The first boolean argument of each target call; secondFlag always holds the second boolean.
     */
    public final boolean firstFlag;

    public final boolean secondFlag;

    /**
     * Holds the onClick Function0 in variant 0, the title Function0 in variant 1, and the
     * MutableInteractionSource in variant 2.
     */
    public final Object thirdArg;

    /**
     * A stored 6 becomes 6 | 1 = 7 before updateChangedFlags, and a stored 7 stays 7.
     */
    public final int $$changed;

    /**
     * Forwarded exactly as stored; no branch passes it through updateChangedFlags.
     */
    public final int $$changed1;

    public EnrollmentPaymentComposables(Modifier modifier, PaymentMethod paymentMethod, boolean firstFlag, boolean secondFlag, Function0 onClick, int changed, int changed1) {
        variant = 0;
        firstArg = modifier;
        secondArg = paymentMethod;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        thirdArg = onClick;
        $$changed = changed;
        $$changed1 = changed1;
    }

    /**
     * Here title lands in thirdArg and subtitle in secondArg, the reverse of their parameter
     * order, and branch 1 reads them back the same way.
     */
    public EnrollmentPaymentComposables(boolean isEnabled, CurrentVehicleState item, boolean isChecked, Function0 title, Function0 subtitle, int changed, int changed1) {
        variant = 1;
        firstFlag = isEnabled;
        firstArg = item;
        secondFlag = isChecked;
        thirdArg = title;
        secondArg = subtitle;
        $$changed = changed;
        $$changed1 = changed1;
    }

    /**
     * Slots are filled out of parameter order: onCheckedChange goes to secondArg and modifier to
     * firstArg, which matches the casts in the default branch.
     */
    public EnrollmentPaymentComposables(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, int changed, int changed1) {
        variant = 2;
        firstFlag = checked;
        secondArg = onCheckedChange;
        firstArg = modifier;
        secondFlag = enabled;
        thirdArg = interactionSource;
        $$changed = changed;
        $$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) firstArg;
                    PaymentMethod paymentMethod = (PaymentMethod) secondArg;
                    Function0 onClick = (Function0) thirdArg;
                    Composer composer = (Composer) p1;
                    // Like variants 1 and 2, variant 0 sets bit 0 of the first word before calling.
                    int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    EnrollmentPaymentScreenKt.PaymentMethodRadioButtonTextView(modifier, paymentMethod, firstFlag, secondFlag, onClick, composer, changed, $$changed1);
                    break;
                }
            case 1:
                {
                    CurrentVehicleState item = (CurrentVehicleState) firstArg;
                    Function0 title = (Function0) thirdArg;
                    Function0 subtitle = (Function0) secondArg;
                    Composer composer = (Composer) p1;
                    int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    CurrentVehicleViewKt.CurrentVehicleView(firstFlag, item, secondFlag, title, subtitle, composer, changed, $$changed1);
                    break;
                }
            // Reached by variant 2 and also by any value other than 0 or 1, though the
            // constructors only ever set 0, 1 or 2.
            default:
                {
                    Function1 onCheckedChange = (Function1) secondArg;
                    Modifier modifier = (Modifier) firstArg;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) thirdArg;
                    Composer composer = (Composer) p1;
                    int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    ToggleSwitchKt.SwitchPrePass(firstFlag, onCheckedChange, modifier, secondFlag, interactionSource, composer, changed, $$changed1);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

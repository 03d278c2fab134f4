/*
 * Bundles seven composable calls behind one function that takes a Composer and a Number. The
 * constructor captures a modifier, two int masks and a kind. When called, the function uses kind
 * to pick the target and passes the modifier first, then the composer, the change mask and the
 * defaults mask. Each branch discards the Number's value and returns Unit. Three targets get their
 * change mask rebuilt through updateChangedFlags, while the other four receive changed exactly as
 * stored.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CustomerTotalComponentsKt;
import com.pribedex.mobile.app.feature.enrollment.ui.login.EnrollmentLoginScreenKt;
import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view.WelcomeToPrepassViewKt;
import com.pribedex.mobile.app.libs.designsystem.component.DividersKt;
import com.pribedex.mobile.app.libs.designsystem.component.TextFieldWithDropdownKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentDividerLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 5 map to fixed targets, and any other value, such as 6 or
     * -1, falls through to TextFieldWithDropdown.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ int changed;

    public final /* synthetic */ int defaults;

    public final /* synthetic */ Modifier modifier;

    /**
     * Kind only steers the switch and is never forwarded to a target.
     */
    public /* synthetic */ ComponentDividerLambda(Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        int currentKind = this.kind;
        Composer composer = (Composer) p1;
        Number number = (Number) p2;
        // Both casts run before the switch, so a p1 that is not a Composer or a p2 that is not a
        // Number throws ClassCastException whatever the kind.
        switch (currentKind) {
            case 0:
                number.intValue();
                DriveModeViewKt.preClearanceWarning(this.modifier, composer, this.changed, this.defaults);
                break;
            case 1:
                number.intValue();
                // Bit 0 is set before updateChangedFlags, so a stored changed of 6 goes in as 7;
                // kinds 0, 2, 3 and 4 skip this step.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CustomerTotalComponentsKt.PaymentMethodScreenDivider(this.modifier, composer, changedFlags, this.defaults);
                break;
            case 2:
                number.intValue();
                EnrollmentLoginScreenKt.genericError(this.modifier, composer, this.changed, this.defaults);
                break;
            case 3:
                number.intValue();
                EnrollmentLoginScreenKt.noInternetError(this.modifier, composer, this.changed, this.defaults);
                break;
            case 4:
                number.intValue();
                WelcomeToPrepassViewKt.callUsTodayToUpgradeText(this.modifier, composer, this.changed, this.defaults);
                break;
            case 5:
                number.intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DividersKt.HorizontalContentDivider(this.modifier, composer, changedFlags2, this.defaults);
                break;
            default:
                number.intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFieldWithDropdownKt.TextFieldWithDropdown(this.modifier, composer, changedFlags3, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}

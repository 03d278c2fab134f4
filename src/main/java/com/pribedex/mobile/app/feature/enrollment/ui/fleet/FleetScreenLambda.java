/*
 * A Function2 class that, when called with a Composer, re-invokes a bottom bar composable with the
 * same five stored arguments: variant 0 targets EnrollmentFleetBottomBar and any other value
 * targets EnrollmentSendVerificationBottomBar. The caller picks the variant through the
 * constructor's last parameter, and invoke returns Unit on both paths.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FleetScreenLambda implements Function2 {
    /**
     * Only 0 is checked; every other value, not just 1, takes the send-verification branch.
     */
    public final int variant;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final Function2 content;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public FleetScreenLambda(Modifier modifier, boolean enabled, boolean loading, Function2 content, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Like FleetViewLambda, changed gets bit 0 set before updateChangedFlags; defaults
                // is passed as stored.
                EnrollmentFleetScreenKt.EnrollmentFleetBottomBar(this.modifier, this.enabled, this.loading, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                // Same argument list and flag handling as the fleet branch; a stored changed of 0
                // arrives as 0 | 1 = 1 before updateChangedFlags.
                EnrollmentSendVerificationScreenKt.EnrollmentSendVerificationBottomBar(this.modifier, this.enabled, this.loading, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}

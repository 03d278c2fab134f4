/*
 * Restarts EnrollmentEnterVerificationView when its recompose scope is invalidated. It replays the
 * captured modifier, screen state, int value and three callbacks with the composer the runtime
 * passes in.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentEnterVerificationViewRecomposeAction implements Function2 {
    public final Modifier modifier;
    public final EnrollmentEnterVerificationViewModelState state;
    public final int value;
    public final Function0 onDismiss;
    public final Function1 onValueChange;
    public final Function0 onConfirm;
    public final int changed;
    /**
     * Compose bitmask of parameters the original caller left at their defaults; it is passed back
     * untouched so the view applies the same defaults again.
     */
    public final int defaults;

    public EnrollmentEnterVerificationViewRecomposeAction(Modifier modifier, EnrollmentEnterVerificationViewModelState state, int value, Function0 onDismiss, Function1 onValueChange, Function0 onConfirm, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.value = value;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed mask gets bit 0 set and runs through updateChangedFlags, which forces
        // recomposition. For example, changed 0 becomes updateChangedFlags(1), while defaults
        // stays as stored.
        EnrollmentEnterVerificationScreenKt.EnrollmentEnterVerificationView(this.modifier, this.state, this.value, this.onDismiss, this.onValueChange, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

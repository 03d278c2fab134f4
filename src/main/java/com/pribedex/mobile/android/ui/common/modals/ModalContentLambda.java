/*
 * Re-runs one of the modal composables with the two callbacks captured at construction, when
 * Compose calls it with a Composer and an Integer. invoke casts both arguments, picks the target
 * from kind and returns Unit, forwarding the captured changed mask rather than the Integer it
 * receives.
 */
package com.pribedex.mobile.android.ui.common.modals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.android.ui.login.PrePassLandingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda whose kind selects the composable that is invoked again with the captured callbacks.
public final class ModalContentLambda implements Function2 {
    public final Function0 $onAccept;
    public final Function0 $onDecline;
    /**
     * Changed mask from the call that built this object; it is what each branch forwards, not the
     * Integer passed to invoke.
     */
    public final int $$changed;
    public final int kind;

    public ModalContentLambda(Function0 onAccept, Function0 onDecline, int changed, int kind) {
        this.kind = kind;
        this.$onAccept = onAccept;
        this.$onDecline = onDecline;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changedArg = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // Unboxing only fails fast on a null argument, and its value is discarded. ORing 1
                // into the captured mask sets Compose's force bit before updateChangedFlags
                // adjusts it, so a captured 4 becomes 5 first.
                changedArg.intValue();
                EulaRequestModalKt.RequestEulaModal(this.$onAccept, this.$onDecline, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                changedArg.getClass();
                // Here the captured mask is passed on unchanged, without the force bit or
                // updateChangedFlags.
                EulaRequestModalKt.ViewEulaButton(this.$onAccept, this.$onDecline, composer, this.$$changed);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negative values included, runs the landing screen.
            default:
                changedArg.intValue();
                PrePassLandingScreenKt.PrePassLandingScreen(this.$onAccept, this.$onDecline, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Redraws the whole confirmation view with the state, submit state, item list and callbacks
 * captured at construction. The generic invoke casts its arguments to a Composer and an Integer
 * and hands off to the typed invoke. The typed invoke forwards all nine values to
 * EnrollmentConfirmationView in the same order the constructor takes them.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.ui.state.LCE;
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel.EnrollmentConfirmationState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmationViewContent implements Function2 {

    public final int changed;
    /**
     * The callbacks are held as raw Function types, so their argument types are not checked here.
     */
    public final Function0 onAction;
    public final Function1 onBack;
    public final Function1 onSelect;
    public final Function0 onNext;
    public final Function1 onFieldChanged;
    public final Function1 item;
    public final List items;
    public final LCE submitState;
    public final EnrollmentConfirmationState state;

    public ConfirmationViewContent(EnrollmentConfirmationState state, LCE submitState, List items, Function1 onSelect, Function1 onFieldChanged, Function1 onBack, Function0 onAction, Function1 item, Function0 onNext, int changed) {
        this.state = state;
        this.submitState = submitState;
        this.items = items;
        this.onSelect = onSelect;
        this.onFieldChanged = onFieldChanged;
        this.onBack = onBack;
        this.onAction = onAction;
        this.item = item;
        this.onNext = onNext;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The integer argument is ignored. The stored changed flags get their lowest bit set and pass
     * through updateChangedFlags before the call, so the flags used are those recorded at
     * construction.
     */
    public final void invoke(Composer composer, int i) {
        EnrollmentConfirmationScreenKt.EnrollmentConfirmationView(this.state, this.submitState, this.items, this.onSelect, this.onFieldChanged, this.onBack, this.onAction, this.item, this.onNext, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}

/*
 * Replays one of two IFTA input fields, the number field or the expiration date field, when
 * invoked with a Composer. It uses the captured details, enabled state, handlers and flags. Both
 * fields take the same arguments in the same order, so the variant alone picks which one is
 * called.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IftaFieldLambda implements Function2 {
    public final IftaDetails details;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final int changed;

    // 0 renders the IFTA number field, anything else the expiration date field.
    public final int variant;

    /**
     * The variant is the last argument, after the flags.
     */
    public IftaFieldLambda(IftaDetails details, boolean enabled, Function1 onValueChange, Function0 onAction, int changed, int variant) {
        this.variant = variant;
        this.details = details;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // The Integer is unboxed so that a null fails, and is otherwise ignored. The
                // captured flags, with bit 0 set, are adjusted and passed instead.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CompanyDetailsBottomSheetContentKt.IftaNumberField(this.details, this.enabled, this.onValueChange, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Takes the same arguments as the number field, so any change to the shared
                // parameter list must be made in both calls.
                CompanyDetailsBottomSheetContentKt.ExpirationDateField(this.details, this.enabled, this.onValueChange, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

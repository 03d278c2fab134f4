/*
 * Holds the arguments for one of two company details text fields, the company name field or the
 * city field, and replays that call when invoked with a Composer. The constructor used sets the
 * variant. The variant decides whether the shared object field is cast to an LCE or to a RowScope.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.ui.state.LCE;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompanyDetailsRowLambda implements Function2 {
    // 0 holds an LCE state, 1 a RowScope.
    public final int variant;
    /**
     * Holds the LCE state for variant 0 or the RowScope for variant 1.
     */
    public final Object scopeOrState;
    public final String text;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final int changed;

    /**
     * Builds variant 0, the company name field with its LCE state.
     */
    public CompanyDetailsRowLambda(String text, LCE state, Function1 onValueChange, boolean enabled, int changed) {
        this.variant = 0;
        this.text = text;
        this.scopeOrState = state;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Dispatch is fixed for each instance because variant is final.
        switch (this.variant) {
            case 0: {
                LCE lce = (LCE) this.scopeOrState;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Captured flags are passed with the force bit and adjusted. Only the boxed argument is checked for null.
                EnrollmentCompanyDetailsScreenKt.CompanyNameField(this.text, lce, this.onValueChange, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 1, and any other value, casts the shared field to RowScope, which only the
            // second constructor stores.
            default: {
                RowScope rowScope = (RowScope) this.scopeOrState;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                EnrollmentCompanyDetailsScreenKt.CityField(rowScope, this.text, this.onValueChange, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1, with the RowScope passed first, before the text.
     */
    public CompanyDetailsRowLambda(RowScope rowScope, String text, Function1 onValueChange, boolean enabled, int changed) {
        this.variant = 1;
        this.scopeOrState = rowScope;
        this.text = text;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.changed = changed;
    }
}

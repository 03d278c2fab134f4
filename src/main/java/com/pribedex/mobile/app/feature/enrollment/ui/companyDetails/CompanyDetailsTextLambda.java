/*
 * Replays a street address or zip code field call when invoked with a Composer, using the captured
 * text, change handler, enabled state and flags. The variant passed at construction picks the
 * field.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompanyDetailsTextLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final int changed;
    /**
     * 0 selects the street address field; any other value, such as 1 or -1, selects the zip code
     * field.
     */
    public final int variant;

    /**
     * The variant is the last argument, after the flags.
     */
    public CompanyDetailsTextLambda(String text, Function1 onValueChange, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both fields get the same text, handler, enabled state and adjusted flags; only the
        // callee differs.
        String text = this.text;
        switch (selected) {
            case 0:
                // The stored flags are passed with the force bit set. The Integer argument is only
                // checked for null.
                EnrollmentCompanyDetailsScreenKt.StreetAddressField(text, this.onValueChange, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                EnrollmentCompanyDetailsScreenKt.ZipCodeField(text, this.onValueChange, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Stores every argument of one EnrollmentCompanyDetailsView call, including two flags words and a
 * defaults mask, and repeats that call when invoked with a Composer. Nothing is computed except
 * rebuilding the two flags words.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails;
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails;
import com.pribedex.mobile.app.core.ui.state.LCE;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompanyDetailsViewLambda implements Function2 {
    public final Modifier $modifier;
    public final LCE $completionState;
    public final LCE $vehiclesState;
    public final List $options;
    public final EnrollmentCompanyDetails $details;
    public final List $entries;
    public final List $items;
    public final IftaDetails $ifta;
    public final Function1 $onNext;
    public final Function1 $onEdit;
    public final Function0 $onDismiss;
    public final Function1 $onContinue;
    /**
     * First flags word; it gets bit 0 set before it is adjusted.
     */
    public final int $$changed;
    /**
     * Second flags word; it is adjusted without setting bit 0.
     */
    public final int $$changed1;
    /**
     * Defaults mask, forwarded unchanged.
     */
    public final int $$default;

    /**
     * The parameter order matches both the fields and the view call.
     */
    public CompanyDetailsViewLambda(Modifier modifier, LCE completionState, LCE vehiclesState, List options, EnrollmentCompanyDetails details, List entries, List items, IftaDetails ifta, Function1 onNext, Function1 onEdit, Function0 onDismiss, Function1 onContinue, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$completionState = completionState;
        this.$vehiclesState = vehiclesState;
        this.$options = options;
        this.$details = details;
        this.$entries = entries;
        this.$items = items;
        this.$ifta = ifta;
        this.$onNext = onNext;
        this.$onEdit = onEdit;
        this.$onDismiss = onDismiss;
        this.$onContinue = onContinue;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The passed Integer is unboxed only so that a null fails; its value is never read.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only the first word gets bit 0. With both stored words at 0, the view receives
        // updateChangedFlags(1) and updateChangedFlags(0).
        int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // Arguments keep the constructor's order, from modifier through onContinue, followed by
        // the composer, the two adjusted words and the defaults mask.
        EnrollmentCompanyDetailsScreenKt.EnrollmentCompanyDetailsView(this.$modifier, this.$completionState, this.$vehiclesState, this.$options, this.$details, this.$entries, this.$items, this.$ifta, this.$onNext, this.$onEdit, this.$onDismiss, this.$onContinue, composer, $changed, $changed1, $$default);
        return Unit.INSTANCE;
    }
}

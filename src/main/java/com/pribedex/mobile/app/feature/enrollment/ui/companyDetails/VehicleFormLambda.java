/*
 * Replays one of two form composables when invoked with a Composer: the company details content or
 * the interstate vehicle form components. The constructor used fixes the variant and fills
 * generically typed shared fields. Invoke casts those fields back to that constructor's types.
 * Both branches pass the captured flags, with bit 0 set, through updateChangedFlags, and use the
 * passed Integer only for a null check or unboxing.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.common.models.date.DateError;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails;
import com.pribedex.mobile.app.core.ui.state.LCE;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetInterstateContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VehicleFormLambda implements Function2 {
    // 0 renders the company details content, 1 the interstate vehicle form.
    public final int variant;
    /**
     * Holds EnrollmentCompanyDetails in variant 0 and an EnrollmentVehicle in variant 1.
     */
    public final Object subject;
    public final List items;
    /**
     * Holds IftaDetails in variant 0 and a second List in variant 1.
     */
    public final Object extra;
    /**
     * Holds an LCE state in variant 0 and a DateError in variant 1.
     */
    public final Object status;
    public final String text;
    public final Function1 onChange;
    /**
     * Holds a Function0 in variant 0 and a Function1 in variant 1, hence the general type.
     */
    public final Function action;
    public final Function0 onClick;
    public final int changed;

    /**
     * Builds variant 0. The list comes first and the Function0 action comes last, just before the
     * flags.
     */
    public VehicleFormLambda(List items, EnrollmentCompanyDetails companyDetails, IftaDetails iftaDetails, String text, LCE state, Function1 onChange, Function0 onClick, Function0 action, int changed) {
        this.variant = 0;
        this.items = items;
        this.subject = companyDetails;
        this.extra = iftaDetails;
        this.text = text;
        this.status = state;
        this.onChange = onChange;
        this.onClick = onClick;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                EnrollmentCompanyDetails enrollmentCompanyDetails = (EnrollmentCompanyDetails) this.subject;
                IftaDetails iftaDetails = (IftaDetails) this.extra;
                LCE lce = (LCE) this.status;
                Function0 callback = (Function0) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // onClick is passed before the action here, while the interstate call below passes
                // the action before onClick.
                EnrollmentCompanyDetailsScreenKt.CompanyDetailsContent(this.items, enrollmentCompanyDetails, iftaDetails, this.text, lce, this.onChange, this.onClick, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here, and only the second constructor sets such a
            // value.
            default: {
                // Here items is passed before the List held in extra, and status is cast to
                // DateError.
                EnrollmentVehicle enrollmentVehicle = (EnrollmentVehicle) this.subject;
                List list = (List) this.extra;
                DateError dateError = (DateError) this.status;
                Function1 callback = (Function1) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches set the force bit and adjust the flags before the call.
                YourVehiclesBottomSheetInterstateContentKt.InterstateVehicleFormComponents(enrollmentVehicle, this.items, list, dateError, this.text, this.onChange, callback, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1. items takes the first List parameter and extra takes the second.
     */
    public VehicleFormLambda(EnrollmentVehicle enrollmentVehicle, List items, List list, DateError dateError, String text, Function1 onChange, Function1 action, Function0 onClick, int changed) {
        this.variant = 1;
        this.subject = enrollmentVehicle;
        this.items = items;
        this.extra = list;
        this.status = dateError;
        this.text = text;
        this.onChange = onChange;
        this.action = action;
        this.onClick = onClick;
        this.changed = changed;
    }
}

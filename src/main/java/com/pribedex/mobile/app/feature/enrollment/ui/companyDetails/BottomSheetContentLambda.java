/*
 * Wraps one of two bottom sheet composable calls in a Function2 that takes a Composer: the company
 * details sheet content or the vehicle VIN field. Each constructor fixes the variant and stores
 * its arguments in shared Object and Function fields. Invoke casts those fields back to the types
 * that constructor took, then makes the call with bit 0 set on the captured flags.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails;
import com.pribedex.mobile.app.core.ui.state.LCE;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentLambda implements Function2 {
    // 0 renders the company details sheet, 1 the vehicle sheet content.
    public final int variant;
    /**
     * Holds IftaDetails in variant 0 and an EnrollmentVehicle in variant 1.
     */
    public final Object entity;
    /**
     * Holds a List in variant 0 and an LCE state in variant 1.
     */
    public final Object data;
    public final boolean enabled;
    public final Function1 onChange;
    /**
     * Typed as Function because variant 0 stores a Function0 and variant 1 a Function1. The casts
     * in invoke hold only because the variant and this field are always set together by the same
     * constructor.
     */
    public final Function callback;
    public final int changed;

    /**
     * Sets variant 0. Note that the Function0 callback comes before onChange here.
     */
    public BottomSheetContentLambda(IftaDetails iftaDetails, List list, boolean enabled, Function0 callback, Function1 onChange, int changed) {
        this.variant = 0;
        this.entity = iftaDetails;
        this.data = list;
        this.enabled = enabled;
        this.callback = callback;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                IftaDetails iftaDetails = (IftaDetails) this.entity;
                List list = (List) this.data;
                Function0 action = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The callback is passed before onChange here, while the VinField call below takes
                // them in the opposite order.
                CompanyDetailsBottomSheetContentKt.CompanyDetailsBottomSheetContent(iftaDetails, list, this.enabled, action, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                EnrollmentVehicle enrollmentVehicle = (EnrollmentVehicle) this.entity;
                LCE lce = (LCE) this.data;
                Function1 action = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                YourVehiclesBottomSheetContentKt.VinField(enrollmentVehicle, lce, this.enabled, this.onChange, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1 and stores the second Function1 in callback.
     */
    public BottomSheetContentLambda(EnrollmentVehicle enrollmentVehicle, LCE lce, boolean enabled, Function1 onChange, Function1 callback, int changed) {
        this.variant = 1;
        this.entity = enrollmentVehicle;
        this.data = lce;
        this.enabled = enabled;
        this.onChange = onChange;
        this.callback = callback;
        this.changed = changed;
    }
}

/*
 * Bundles the arguments of one of five composables so Compose can call it again when its scope
 * restarts. A constructor fills five untyped slots plus the changed and defaults flag words, and
 * variant picks the branch in invoke that casts the slots back. The same slot holds a different
 * type per variant. invoke receives the Composer and an Integer and returns Unit.
 */
package com.pribedex.mobile.android.ui.common.permissions;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.compose.LazyPagingItems;

import arrow.core.NonEmptyList;

import com.pribedex.mobile.android.ui.app.tspstate.TspAppState;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences;
import com.pribedex.mobile.app.core.permissions.state.PermissionState;
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordState;
import com.pribedex.mobile.app.feature.enrollment.ui.password.EnrollmentPasswordViewModelState;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views.EnrollmentImportVehiclesScreenKt;
import com.pribedex.mobile.app.libs.utility.MutableHoistedState;
import com.pribedex.mobile.tsp.ui.denied.TspPermissionDeniedViewKt;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionErrorMessageUpdater implements Function2 {
    // Selects which of the merged composable lambda bodies runs
    public final int variant;
    /**
     * The Object slots have no fixed meaning; each branch in invoke sets the type and argument
     * position of every slot, so a constructor must store values where that branch reads them.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object first;
    /**
     * Changed-flags word from the original call; branches 0, 1 and 3 OR in 1 and pass it through
     * updateChangedFlags, while branches 2 and 4 pass it unchanged.
     */
    public final int changed;
    /**
     * Bitmask of parameters the caller left at their defaults, forwarded as is.
     */
    public final int defaults;

    /**
     * Builds variant 1: the Function0 goes into first and the Function1 into fifth, matching where
     * that branch reads them.
     */
    public PermissionErrorMessageUpdater(Modifier modifier, EnrollmentPasswordState enrollmentPasswordState, EnrollmentPasswordViewModelState enrollmentPasswordViewModelState, Function1 function1, Function0 function0, int changed, int defaults) {
        this.variant = 1;
        this.second = modifier;
        this.third = enrollmentPasswordState;
        this.fourth = enrollmentPasswordViewModelState;
        this.fifth = function1;
        this.first = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                CheckStandalonePermissionsKt.CheckStandalonePermissions((Function0) this.first, (LegacyPreferences) this.second, (LocationPermissionsState) this.third, (PermissionState) this.fourth, (Context) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            case 1:
                ((Integer) obj2).intValue();
                EnrollmentPasswordScreenKt.EnrollmentPasswordView((Modifier) this.second, (EnrollmentPasswordState) this.third, (EnrollmentPasswordViewModelState) this.fourth, (Function1) this.fifth, (Function0) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                // Slot order here starts at first as the Modifier, unlike branches 0, 1 and 4
                // where first holds a Function0.
                EnrollmentPricingScreenKt.EnrollmentPricingList((Modifier) this.first, (PaddingValues) this.second, (UUID) this.third, (NonEmptyList) this.fourth, (Function1) this.fifth, (Composer) obj, this.changed, this.defaults);
                return unit;
            case 3:
                ((Integer) obj2).intValue();
                EnrollmentImportVehiclesScreenKt.ListOfVehicles((Modifier) this.first, (LazyPagingItems) this.second, (EnrollmentFleetInformation) this.third, (List) this.fourth, (Function1) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                ((Integer) obj2).getClass();
                TspPermissionDeniedViewKt.PermissionErrorMessageRestart((TspAppState) this.second, (MutableHoistedState) this.third, (MutableHoistedState) this.fourth, (Function0) this.first, (LifecycleOwner) this.fifth, (Composer) obj, this.changed, this.defaults);
                return unit;
        }
    }

    /**
     * Builds variant 4; the LifecycleOwner goes into fifth and the callback into first, which is
     * where the default branch reads them.
     */
    public PermissionErrorMessageUpdater(TspAppState tspAppState, MutableHoistedState mutableHoistedState, MutableHoistedState mutableHoistedState2, Function0 function0, LifecycleOwner lifecycleOwner, int changed, int defaults) {
        this.variant = 4;
        this.second = tspAppState;
        this.third = mutableHoistedState;
        this.fourth = mutableHoistedState2;
        this.first = function0;
        this.fifth = lifecycleOwner;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds any variant with slots stored in argument order; the caller must pass values in the
     * order the chosen branch casts them, and any variant above 3 runs the default branch.
     */
    public PermissionErrorMessageUpdater(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }
}

/*
 * Callback that turns a background-location permission result into a state change, a denial
 * callback or an analytics event. The caller captures the requested permissions, a denial
 * callback, an analytics helper and a Compose state holding TspRequiredPermissions. invoke
 * receives two Booleans. When the second is true and background location was requested, it fires
 * the denial callback and logs a denial. Otherwise a true first argument updates the state with
 * flag 5 and logs an allowance.
 */
package com.pribedex.mobile.tsp.ui.common.permissions;

import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.android.util.AnalyticsUtil;
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions;
import com.pribedex.mobile.tsp.data.models.local.TspRequiredPermissions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BackgroundLocationResultHandler implements Function2 {
    public final ArrayList<Permissions> $requestedPermissions;
    public final Function1<? super Permissions, Unit> $onPermissionDenied;
    public final AnalyticsHelper $analyticsHelper;
    public final MutableState<TspRequiredPermissions> $permissionState;
    
    public BackgroundLocationResultHandler(ArrayList<Permissions> $requestedPermissions, Function1<? super Permissions, Unit> $onPermissionDenied, AnalyticsHelper $analyticsHelper, MutableState<TspRequiredPermissions> $permissionState) {
        this.$requestedPermissions = $requestedPermissions;
        this.$onPermissionDenied = $onPermissionDenied;
        this.$analyticsHelper = $analyticsHelper;
        this.$permissionState = $permissionState;
    }
    
    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // Although named isDenied, this first argument is what leads to flag 5 and the "Allowed"
        // event below.
        boolean isDenied = ((Boolean)p1).booleanValue();
        boolean isPermanentlyDenied = ((Boolean)p2).booleanValue();
        boolean contains = this.$requestedPermissions.contains(Permissions.BACKGROUND_LOCATION);
        // A permanent denial of a permission that was not requested falls through to the else
        // branch. For example, (false, true) with no BACKGROUND_LOCATION in the list changes
        // nothing.
        if (isPermanentlyDenied && contains) {
            this.$onPermissionDenied.invoke(Permissions.BACKGROUND_LOCATION);
            AnalyticsUtil.logPermissionDenied(this.$analyticsHelper, "location_permission", "Denied");
        }
        else {
            if (isDenied) {
                final MutableState<TspRequiredPermissions> state = this.$permissionState;
                // Reads the current value and writes back copyWithFlag(current, 5), so the Compose
                // state holds a new object rather than a mutated one.
                state.setValue(TspRequiredPermissions.copyWithFlag(state.getValue(), 5));
                AnalyticsUtil.logPermissionAllowed(this.$analyticsHelper, "location_permission", "Allowed");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Applies a draw-over permission result to preferences, Compose state, a denial callback and
 * analytics. invoke first mirrors the first Boolean into the analytics-enabled preference. It then
 * takes one of three outcomes. A decline of a requested permission calls the denial callback. Any
 * other decline updates the state with flag 3, clears the preferences and logs a denial. A grant
 * updates the state with flag 3 and logs an allowance. When the preferences are null, every
 * preference step is skipped.
 */
package com.pribedex.mobile.tsp.ui.common.permissions;

import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.android.util.AnalyticsUtil;
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences;
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions;
import com.pribedex.mobile.tsp.data.models.local.TspRequiredPermissions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Handles a draw-over permission result given as two Booleans: granted first, declined ("Not now")
 * second.
 */
public final class DrawOverResultHandler implements Function2 {
    public final ArrayList<Permissions> $requestedPermissions;
    public final LegacyPreferences $legacyPreferences;
    public final Function1<? super Permissions, Unit> $onPermissionDenied;
    public final AnalyticsHelper $analyticsHelper;
    public final MutableState<TspRequiredPermissions> $permissionState;
    
    public DrawOverResultHandler(ArrayList<Permissions> $requestedPermissions, LegacyPreferences $legacyPreferences, Function1<? super Permissions, Unit> $onPermissionDenied, AnalyticsHelper $analyticsHelper, MutableState<TspRequiredPermissions> $permissionState) {
        this.$requestedPermissions = $requestedPermissions;
        this.$legacyPreferences = $legacyPreferences;
        this.$onPermissionDenied = $onPermissionDenied;
        this.$analyticsHelper = $analyticsHelper;
        this.$permissionState = $permissionState;
    }
    
    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        boolean isDenied = ((Boolean)p1).booleanValue();
        boolean isPermanentlyDenied = ((Boolean)p2).booleanValue();
        boolean contains = this.$requestedPermissions.contains(Permissions.DRAW_OVER);
        if (this.$legacyPreferences != null) {
            // This runs before any branch, so the preference follows the first argument on every
            // path. For example, (false, true) disables analytics before the denial handling
            // starts.
            this.$legacyPreferences.setAnalyticsEnabled(isDenied);
        }
        // When DRAW_OVER was requested, a decline goes only to the callback. State, preferences
        // and analytics are left untouched, and no denial event is logged here.
        if (isPermanentlyDenied && contains) {
            this.$onPermissionDenied.invoke(Permissions.DRAW_OVER);
        }
        else {
            // A decline of an unrequested draw-over also applies flag 3, just as a grant does, so
            // flag 3 alone does not tell a grant from a decline.
            if (isPermanentlyDenied) {
                final MutableState<TspRequiredPermissions> state = this.$permissionState;
                state.setValue(TspRequiredPermissions.copyWithFlag(state.getValue(), 3));
                if (this.$legacyPreferences != null) {
                    this.$legacyPreferences.clearAll();
                }
                AnalyticsUtil.logPermissionDenied(this.$analyticsHelper, "draw_over_permission", "Denied");
            }
            else {
                // (false, false) reaches this point and changes nothing.
                if (isDenied) {
                    final MutableState<TspRequiredPermissions> state = this.$permissionState;
                    state.setValue(TspRequiredPermissions.copyWithFlag(state.getValue(), 3));
                    AnalyticsUtil.logPermissionAllowed(this.$analyticsHelper, "draw_over_permission", "Allowed");
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Lifecycle observer that re-syncs permission state each time its owner resumes and records a
 * draw-over grant. On ON_RESUME it copies the Boolean from the permission state into the granted
 * state and into the hoisted state. It then asks Settings.canDrawOverlays whether overlays are
 * allowed. If they are, it enables analytics in the preferences, when present, and logs an
 * allowance. Every other event is ignored.
 */
package com.pribedex.mobile.tsp.ui.denied;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pribedex.mobile.android.util.AnalyticsUtil;
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences;
import com.pribedex.mobile.app.libs.utility.MutableHoistedState;

public final class PermissionResumeObserver implements LifecycleEventObserver {
    public final MutableHoistedState $hoistedState;
    public final Context $context;
    public final LegacyPreferences $legacyPreferences;
    public final AnalyticsHelper $analyticsHelper;
    public final MutableState<Boolean> $permissionState;
    public final MutableState<Boolean> $grantedState;
    
    public PermissionResumeObserver(MutableHoistedState $hoistedState, Context $context, LegacyPreferences $legacyPreferences, AnalyticsHelper $analyticsHelper, MutableState<Boolean> $permissionState, MutableState<Boolean> $grantedState) {
        super();
        this.$hoistedState = $hoistedState;
        this.$context = $context;
        this.$legacyPreferences = $legacyPreferences;
        this.$analyticsHelper = $analyticsHelper;
        this.$permissionState = $permissionState;
        this.$grantedState = $grantedState;
    }
    
    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                final Boolean hasPermission = $permissionState.getValue();
                $grantedState.setValue(hasPermission);
                final Boolean hasPermission2 = $permissionState.getValue();
                $hoistedState.update(hasPermission2);
                // This is checked live from the system rather than from the Boolean states, so a
                // grant made in system settings while the app was paused is picked up on return.
                final boolean isGranted = Settings.canDrawOverlays($context);
                // A refusal logs nothing and leaves the preference as it was, whereas
                // DrawOverResultHandler writes false in that case.
                if (isGranted) {
                    if ($legacyPreferences != null) {
                        $legacyPreferences.setAnalyticsEnabled(true);
                    }
                    AnalyticsUtil.logPermissionAllowed($analyticsHelper, "draw_over_permission", "Allowed");
                }
                break;
            // ON_CREATE, ON_START and every other event do nothing, so the first sync happens at
            // the first resume.
            default:
                break;
        }
    }
}

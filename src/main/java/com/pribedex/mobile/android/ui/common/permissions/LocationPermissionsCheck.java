/*
 * Supplies a no-argument callback over a LocationPermissionsState: variant 0 builds a fresh
 * Compose state flag that is true while any location permission is missing, and any other variant
 * returns a Boolean saying whether location checks count as satisfied.
 */
package com.pribedex.mobile.android.ui.common.permissions;

import androidx.compose.runtime.SnapshotStateKt;

import com.pribedex.mobile.app.core.ui.BuildConfig;
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState;
import com.pribedex.mobile.app.core.ui.util.BuildConfigExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class LocationPermissionsCheck implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final LocationPermissionsState locationState;

    public LocationPermissionsCheck(LocationPermissionsState locationState, int variant) {
        this.variant = variant;
        this.locationState = locationState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Structural equality means writing an equal Boolean later does not invalidate
                // readers of this state.
                return SnapshotStateKt.mutableStateOf(!locationState.getAllPermissionsGranted(), SnapshotStateKt.structuralEqualityPolicy());
            default:
                // Short-circuits, so when either BuildConfigExtensionsKt check on a new
                // BuildConfig is true, the permission state is never read.
                return BuildConfigExtensionsKt.isPlatformScience(new BuildConfig()) || BuildConfigExtensionsKt.isWelvavex(new BuildConfig()) || locationState.getAllPermissionsGranted();
        }
    }
}

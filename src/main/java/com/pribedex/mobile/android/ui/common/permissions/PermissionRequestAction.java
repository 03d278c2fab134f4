/*
 * Supplies a no-argument callback over one PermissionState: variant 0 creates a Compose state flag
 * that starts true when the permission is not granted, and any other variant asks the state to
 * refresh and returns Unit.
 */
package com.pribedex.mobile.android.ui.common.permissions;

import androidx.compose.runtime.SnapshotStateKt;

import com.pribedex.mobile.app.core.permissions.state.PermissionState;
import com.pribedex.mobile.app.core.permissions.util.PermissionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final PermissionState permissionState;

    public PermissionRequestAction(PermissionState permissionState, int variant) {
        this.variant = variant;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                return SnapshotStateKt.mutableStateOf(!PermissionUtilsKt.isGranted(permissionState.getStatus()), SnapshotStateKt.structuralEqualityPolicy());
            default:
                // Returns Unit rather than the new status, so any change is seen only through the
                // PermissionState itself.
                permissionState.refresh();
                return unit;
        }
    }
}

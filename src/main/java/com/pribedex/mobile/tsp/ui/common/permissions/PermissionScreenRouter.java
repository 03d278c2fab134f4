/*
 * Compose recomposition lambda that re-renders one of two screens, passing each the same app state
 * and the same two action callbacks. The variant fixed at construction picks the drive-permissions
 * screen for 0 and the VIN-not-found screen for any other value. Each call forwards the captured
 * changed bits with the low bit forced on, passed through updateChangedFlags.
 */
package com.pribedex.mobile.tsp.ui.common.permissions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.android.ui.app.tspstate.TspAppState;
import com.pribedex.mobile.tsp.ui.loading.vnf.TspVinNotFoundScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionScreenRouter implements Function2<Composer, Integer, Unit> {
    /**
     * Only 0 is tested, so any nonzero value, negatives included, routes to the VIN-not-found
     * screen.
     */
    public final int variant;
    public final TspAppState $appState;
    public final Function0<Unit> $onPrimaryAction;
    public final Function0<Unit> $onSecondaryAction;
    public final int $$changed;
    
    public PermissionScreenRouter(TspAppState $appState, Function0<Unit> $onPrimaryAction, Function0<Unit> $onSecondaryAction, int $$changed, int variant) {
        this.variant = variant;
        this.$appState = $appState;
        this.$onPrimaryAction = $onPrimaryAction;
        this.$onSecondaryAction = $onSecondaryAction;
        this.$$changed = $$changed;
    }
    
    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // The variant selects which screen is recomposed.
        switch (this.variant) {
            case 0:
                // OR-ing 1 sets the low bit of the captured flags before updateChangedFlags. For
                // example, a $$changed of 6 becomes 7, and 7 stays 7.
                TspDrivePermissionsScreenKt.TspDrivePermissionsScreen(this.$appState, this.$onPrimaryAction, this.$onSecondaryAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                TspVinNotFoundScreenKt.TspVinNotFoundScreen(this.$appState, this.$onPrimaryAction, this.$onSecondaryAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * One Function2 class serves two composable calls, chosen by kind: kind 0 casts target to a
 * NavHostController and calls LogBackStack, and any other kind casts it to a Function0 and calls
 * VehicleUnavailableModal. Both branches take the Composer from the first argument, drop the
 * Integer second argument, adjust changedFlags, and pass extraFlags through unchanged.
 */
package com.pribedex.mobile.app.core.ui.components.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.pribedex.mobile.app.core.ui.modal.VehicleUnavailableModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationContentLambda implements Function2 {
    /**
     * Only 0 selects the back-stack branch; every other value, not just 1, selects the modal
     * branch.
     */
    public final int kind;
    /**
     * The runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The argument order differs from the field order, since kind comes last here.
     */
    public NavigationContentLambda(Object target, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                NavHostController navController = (NavHostController) this.target;
                Composer composer = (Composer) a;
                int ignored = ((Integer) b).intValue();
                // Sets bit 0 of the stored flags before updateChangedFlags recomputes them for the
                // repeated call.
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LogBackStackKt.LogBackStack(navController, composer, flags1, this.extraFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function0 handler = (Function0) this.target;
                Composer composer = (Composer) a;
                int ignored = ((Integer) b).intValue();
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VehicleUnavailableModalKt.VehicleUnavailableModal(handler, composer, flags1, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

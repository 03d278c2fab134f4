/*
 * Restart callback that Compose invokes with a Composer and an int to re-run one of two
 * composables with arguments captured at construction. The constructor used fixes the mode, and
 * the mode decides which call invoke makes.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision;
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Mode 0 recomposes the overlay scaffold, mode 1 the last decision view.
public final class OverlayScreenContentLambda implements Function2 {

    /**
     * The scale-and-content constructor sets 0 and the LastDecision constructor sets 1; any
     * non-zero value takes the default branch.
     */
    public final int mode;
    public final float scale;
    /**
     * Holds a Function2 content lambda in mode 0 and a LastDecision in mode 1; invoke casts it to
     * match the mode.
     */
    public final Object payload;
    /**
     * Flags captured from the original call and reused on every restart.
     */
    public final int changed;

    public OverlayScreenContentLambda(float scale, Function2 obj, int changed) {
        this.mode = 0;
        this.scale = scale;
        this.payload = obj;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            // Both branches ignore the Integer argument's value and pass the captured changed
            // flags instead.
            case 0:
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured changed flags before recomputing them; mode 1 does
                // the same.
                OverlayScreenScaffoldKt.OverlayScreenScaffold(this.scale, (Function2) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Integer) obj2).getClass();
                // The LastDecision call takes the decision first and scale second, the reverse of
                // the scaffold call's order.
                CurrentVehicleViewKt.LastDecision((LastDecision) this.payload, this.scale, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public OverlayScreenContentLambda(LastDecision lastDecision, float scale, int changed) {
        this.mode = 1;
        this.payload = lastDecision;
        this.scale = scale;
        this.changed = changed;
    }
}

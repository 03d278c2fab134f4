/*
 * No-argument callback that turns drive mode off and then passes the chosen vehicle's id, wrapped
 * in a new VehicleId, to onVehicleSelected. The vehicle comes from a Compose State that is read
 * when invoke runs. kind decides whether that State holds the Vehicle itself or a
 * CurrentVehicleState that the selected vehicle is taken from.
 */
package com.pribedex.mobile.app.feature.profile;

import androidx.compose.runtime.State;

import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle;
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId;
import com.pribedex.mobile.app.core.ui.util.DriveModeUtil;
import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VehicleSelectAction implements Function0 {
    // 0: state holds a Vehicle; otherwise it holds a CurrentVehicleState
    public final int kind;
    /**
     * This is read only inside invoke, so the callback uses whatever the State holds when the user
     * acts, not what it held at construction.
     */
    public final State vehicleState;
    /**
     * This is called at most once per invoke, and only when a vehicle is found.
     */
    public final Function1 onVehicleSelected;

    public VehicleSelectAction(State state, Function1 onVehicleSelected, int kind) {
        this.kind = kind;
        this.vehicleState = state;
        this.onVehicleSelected = onVehicleSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Drive mode is turned off before the null check, so it is cleared even when no
                // vehicle is present and nothing is reported.
                DriveModeUtil.INSTANCE.setDriveMode(false);
                Vehicle vehicle = (Vehicle) this.vehicleState.getValue();
                if (vehicle != null) {
                    String str = vehicle.getId();
                    VehicleId vehicleId = new VehicleId(str);
                    this.onVehicleSelected.invoke(vehicleId);
                    break;
                }
                break;
            default:
                DriveModeUtil.INSTANCE.setDriveMode(false);
                // The State must hold a non-null CurrentVehicleState. Only the vehicle selected
                // inside it may be null, and a null vehicle skips the callback.
                CurrentVehicleState currentVehicleState = (CurrentVehicleState) this.vehicleState.getValue();
                Vehicle vehicle2 = currentVehicleState.getSelectedVehicle();
                if (vehicle2 != null) {
                    String str2 = vehicle2.getId();
                    VehicleId vehicleId2 = new VehicleId(str2);
                    this.onVehicleSelected.invoke(vehicleId2);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

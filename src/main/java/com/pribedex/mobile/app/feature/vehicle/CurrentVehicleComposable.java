/*
 * Replays a VehicleSection call on the Composer passed to invoke. It uses the captured elevation,
 * current-vehicle state, edit and change-vehicle callbacks, and the editable, active and
 * default-vehicle flags.
 */
package com.pribedex.mobile.app.feature.vehicle;

import androidx.compose.runtime.Composer;

import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrentVehicleComposable
    implements Function2 {

  public final float elevation;
  public final CurrentVehicleState state;
  public final Function0 onEditClick;

  public final Function0 onChangeVehicleClick;
  public final boolean isEditable;
  public final boolean isActive;

  public final boolean isDefaultVehicle;

  /**
   * Change mask captured from the original call. Unlike in the settings wrappers, it is not passed
   * through updateChangedFlags.
   */
  public final int $$changed;

  /**
   * The constructor takes values in the order VehicleSection receives them. A new parameter must
   * therefore be added in both places at the same position.
   */
  public CurrentVehicleComposable(float elevation, CurrentVehicleState currentVehicleState,
      Function0 onEditClick, Function0 onChangeVehicleClick, boolean isEditable, boolean isActive,
      boolean isDefaultVehicle, int i) {
    super();
    this.elevation = elevation;
    this.state = currentVehicleState;
    this.onEditClick = onEditClick;
    this.onChangeVehicleClick = onChangeVehicleClick;
    this.isEditable = isEditable;
    this.isActive = isActive;
    this.isDefaultVehicle = isDefaultVehicle;
    this.$$changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // The Integer argument is dropped. The argument order must match VehicleSection, and the
    // change mask is forwarded as captured with the force-recompose bit set.
    CurrentVehicleViewKt.VehicleSection(
        this.elevation, this.state, this.onEditClick, this.onChangeVehicleClick,
        this.isEditable, this.isActive, this.isDefaultVehicle,
        (Composer) obj,
        this.$$changed | 1);
    return Unit.INSTANCE;
  }
}

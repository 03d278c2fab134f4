/*
 * Zero-argument callback that calls onSelect with the captured vehicle and returns Unit. Opcodes 0
 * and 1 and any other value all make that same call.
 */
package com.pribedex.mobile.app.feature.vehicle;

import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VehicleSelectCallback
    implements Function0 {

  public final int $opcode;
  public final Function1 onSelect;

  /**
   * Captured at construction, so each invocation passes this same vehicle even if the list later
   * changes.
   */
  public final VehicleWithUserData vehicle;

  public VehicleSelectCallback(Function1 onSelect, VehicleWithUserData vehicleWithUserData,
      int opcode) {
    super();
    this.$opcode = opcode;
    this.onSelect = onSelect;
    this.vehicle = vehicleWithUserData;
  }

  @Override
  public final Object invoke() {
    switch ($opcode) {
      case 0 :
        this.onSelect.invoke(this.vehicle);
        break;
      case 1 :
        this.onSelect.invoke(this.vehicle);
        break;
      default :
        this.onSelect.invoke(this.vehicle);
        break;
    }
    return Unit.INSTANCE;
  }
}

/*
 * Maps an opcode to one SelectVehicleViewModel action. 0 loads the next page, 1 reloads vehicles,
 * 2 resets the pinning state to Idle, and any other value returns the current search query instead
 * of Unit.
 */
package com.pribedex.mobile.app.feature.vehicle;

import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.PinningState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SelectVehicleActions
    implements Function0 {

  public final int $opcode;
  public final SelectVehicleViewModel viewModel;

  public SelectVehicleActions(SelectVehicleViewModel selectVehicleViewModel,
      int opcode) {
    super();
    this.$opcode = opcode;
    this.viewModel = selectVehicleViewModel;
  }

  @Override
  public final Object invoke() {
    switch ($opcode) {
      case 0 : {
        SelectVehicleViewModel model = this.viewModel;
        model.loadNextPage();
        return Unit.INSTANCE;
      }
      case 1 : {
        SelectVehicleViewModel model = this.viewModel;
        model.reloadVehicles();
        return Unit.INSTANCE;
      }
      case 2 :
        this.viewModel.getPinningState().setValue(PinningState.Idle.INSTANCE);
        return Unit.INSTANCE;
      // Example: opcode 3 returns getSearchQuery().getValue(), so callers must not assume that
      // every opcode gives a Unit result.
      default :
        return this.viewModel.getSearchQuery().getValue();
    }
  }
}

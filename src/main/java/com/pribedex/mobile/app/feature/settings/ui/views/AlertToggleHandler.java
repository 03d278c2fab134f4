/*
 * Callback for an alert toggle. Depending on the captured enabled flag, it either defers to
 * onChange or writes the new value into a MutableHoistedState. All three fields are fixed at
 * construction.
 */
package com.pribedex.mobile.app.feature.settings.ui.views;

import com.pribedex.mobile.app.libs.utility.MutableHoistedState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertToggleHandler
    implements Function1 {

  public final boolean enabled;
  public final Function1 onChange;
  public final MutableHoistedState hoistedState;

  public AlertToggleHandler(boolean enabled, Function1 onChange, MutableHoistedState mutableHoistedState) {
    super();
    this.enabled = enabled;
    this.onChange = onChange;
    this.hoistedState = mutableHoistedState;
  }

  // Turning on while not yet enabled is handed to the callback instead of updating the state.
  @Override
  public final Object invoke(Object obj) {
    Boolean checked = (Boolean) obj;
    // Example: checked=false with enabled=false still updates the state, and checked=true with
    // enabled=true updates it as well.
    if (checked && !this.enabled) {
      this.onChange.invoke(Boolean.TRUE);
    } else {
      this.hoistedState.update(checked);
    }
    return Unit.INSTANCE;
  }
}

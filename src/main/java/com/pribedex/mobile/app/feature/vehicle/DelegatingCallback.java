/*
 * Adapts a Function0 so that invoking it runs the captured callback and returns Unit.
 */
package com.pribedex.mobile.app.feature.vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingCallback
    implements Function0 {

  /**
   * Picks a branch in invoke. Both branches call the same callback once, so the result does not
   * depend on this value.
   */
  public final int $opcode;
  public final Function0 callback;

  public DelegatingCallback(int i, Function0 callback) {
    super();
    this.$opcode = i;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch ($opcode) {
      case 0 :
        this.callback.invoke();
        break;
      default :
        this.callback.invoke();
        break;
    }
    return Unit.INSTANCE;
  }
}

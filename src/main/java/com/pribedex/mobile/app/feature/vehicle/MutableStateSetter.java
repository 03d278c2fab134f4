/*
 * Zero-argument callback that writes a Boolean into a Compose MutableState. Opcode 0 sets TRUE and
 * any other opcode sets FALSE.
 */
package com.pribedex.mobile.app.feature.vehicle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableStateSetter
    implements Function0 {

  public final int $opcode;
  public final MutableState state;

  public MutableStateSetter(MutableState mutableState, int opcode) {
    super();
    this.$opcode = opcode;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    // Example: opcode 0 writes TRUE. Opcode 1 or -3 writes FALSE, because every non-zero value
    // falls to the default branch.
    switch ($opcode) {
      case 0 :
        this.state.setValue(Boolean.TRUE);
        break;
      default :
        this.state.setValue(Boolean.FALSE);
        break;
    }
    return Unit.INSTANCE;
  }
}

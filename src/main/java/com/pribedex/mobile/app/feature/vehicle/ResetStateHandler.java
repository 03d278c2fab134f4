/*
 * Two-argument callback that ignores both Boolean inputs and always sets the captured MutableState
 * to FALSE.
 */
package com.pribedex.mobile.app.feature.vehicle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetStateHandler
    implements Function2 {

  public final MutableState state;

  public ResetStateHandler(MutableState mutableState) {
    super();
    this.state = mutableState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Boolean) obj).booleanValue();
    ((Boolean) obj2).booleanValue();
    this.state.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}

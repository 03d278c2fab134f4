/*
 * Declares a holder that cannot be instantiated, with a nested Dsl class marked as a protobuf DSL
 * scope; Dsl exposes only an empty companion object.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import androidx.compose.runtime.internal.StabilityInferred
import com.google.protobuf.kotlin.ProtoDslMarker

@StabilityInferred(parameters = 0)
public class ProtoEnrollmentKt private constructor() {
  @StabilityInferred(parameters = 0)
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor() {
    public companion object
  }
}

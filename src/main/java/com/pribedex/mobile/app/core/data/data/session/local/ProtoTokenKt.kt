/*
 * Wraps a ProtoToken builder in a Kotlin DSL scope. _create wraps a builder and _build returns the
 * built message; both are published so that inline callers such as copy can reach them.
 */
package com.pribedex.mobile.app.core.data.data.session.local

import com.google.protobuf.kotlin.ProtoDslMarker

public class ProtoTokenKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.pribedex.mobile.app.core.data.data.session.local.ProtoToken.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.pribedex.mobile.app.core.data.data.session.local.ProtoToken.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.pribedex.mobile.app.core.data.data.session.local.ProtoToken = _builder.build()

  }
}

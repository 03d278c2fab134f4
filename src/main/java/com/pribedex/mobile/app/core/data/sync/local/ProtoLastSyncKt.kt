/*
 * Provides a Protobuf Kotlin DSL scope for last-sync data: a marked Dsl class opted into
 * proto-only APIs, plus a DslProxy subclass named LastSyncByTypeProxy.
 */
package com.pribedex.mobile.app.core.data.sync.local

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

object ProtoLastSyncKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl {
    companion object

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class LastSyncByTypeProxy : DslProxy()
  }
}

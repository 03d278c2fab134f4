/*
 * Declares an empty protobuf Kotlin DSL class whose companion object gives extension functions
 * somewhere to attach.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import com.google.protobuf.kotlin.ProtoDslMarker

class ProtoEnrollmentContactKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl {
    companion object
  }
}

/*
 * Provides a Kotlin builder DSL over ProtoUser's protobuf builder. A Dsl wraps one
 * ProtoUser.Builder, exposes the id field as a property that reads and writes straight through to
 * it, and returns the finished message from _build. Instances come only from the companion's
 * _create, which the copy extension uses.
 */
package com.pribedex.mobile.app.core.data.user.local

public class ProtoUserKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.pribedex.mobile.app.core.data.user.local.ProtoUser.Builder,
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(
                builder: com.pribedex.mobile.app.core.data.user.local.ProtoUser.Builder,
            ): com.pribedex.mobile.app.core.data.user.local.ProtoUserKt.Dsl =
                com.pribedex.mobile.app.core.data.user.local.ProtoUserKt.Dsl(builder)
        }

        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public fun _build(): com.pribedex.mobile.app.core.data.user.local.ProtoUser = _builder.build()

        /**
         * The property holds no state of its own, so whatever is set is already in the builder
         * when _build runs.
         */
        public var id: String
            get() = _builder.getId()
            set(value) {
                _builder.setId(value)
            }

        /**
         * The private constructor and empty body leave this usable only as a type.
         */
        public class AccountIdsProxy private constructor() :
                com.google.protobuf.kotlin.DslProxy()
    }
}

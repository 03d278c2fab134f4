/*
 * Offers a Kotlin builder DSL for ProtoUserAppUpdateData messages. The top-level function starts
 * from an empty builder, and copy starts from toBuilder of an existing message. Both wrap that
 * builder in Dsl, run the caller's block against it, then build an immutable message. Dsl exposes
 * each of the three string fields as a property that reads and writes the builder, plus has and
 * clear functions for each field.
 */
@file:JvmName("ProtoUserAppUpdateDataKtKt")

package com.pribedex.mobile.app.core.data.update.local

/**
 * For example, proto_user_app_update_data { latestUpdateVersion = "x" } gives a message with that
 * field set and the other two at their defaults. The leading "-" in the JVM name keeps Java source
 * from calling this function.
 */
@kotlin.jvm.JvmName("-initializeproto_user_app_update_data")
public inline fun proto_user_app_update_data(
    block: com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateDataKt.Dsl.() -> kotlin.Unit,
): com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData =
    com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateDataKt.Dsl._create(
        com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData.newBuilder()
    ).apply { block() }._build()
/**
 * User's app update data
 *
 * Protobuf type `com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData`
 */
public object ProtoUserAppUpdateDataKt {
    // The DSL marker stops lambdas nested inside a block from silently reaching an outer Dsl
    // receiver. The private constructor leaves _create as the only way to wrap a builder.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData = _builder.build()

        /**
         * Reads and writes go straight to the wrapped builder, so values set earlier in the same
         * block are visible at once.
         */
        public var latestUpdateVersion: kotlin.String
            @JvmName("getLatestUpdateVersion")
            get() = _builder.getLatestUpdateVersion()
            @JvmName("setLatestUpdateVersion")
            set(value) {
                _builder.setLatestUpdateVersion(value)
            }
        /**
         * After a clear, the getter returns the protobuf default and hasLatestUpdateVersion
         * returns false.
         */
        public fun clearLatestUpdateVersion() {
            _builder.clearLatestUpdateVersion()
        }
        /**
         * @return Whether the latestUpdateVersion field is set.
         */
        public fun hasLatestUpdateVersion(): kotlin.Boolean {
            return _builder.hasLatestUpdateVersion()
        }

        public var responseStatusCode: kotlin.String
            @JvmName("getResponseStatusCode")
            get() = _builder.getResponseStatusCode()
            @JvmName("setResponseStatusCode")
            set(value) {
                _builder.setResponseStatusCode(value)
            }
        public fun clearResponseStatusCode() {
            _builder.clearResponseStatusCode()
        }
        /**
         * @return Whether the responseStatusCode field is set.
         */
        public fun hasResponseStatusCode(): kotlin.Boolean {
            return _builder.hasResponseStatusCode()
        }

        public var responseErrorMessage: kotlin.String
            @JvmName("getResponseErrorMessage")
            get() = _builder.getResponseErrorMessage()
            @JvmName("setResponseErrorMessage")
            set(value) {
                _builder.setResponseErrorMessage(value)
            }
        public fun clearResponseErrorMessage() {
            _builder.clearResponseErrorMessage()
        }
        /**
         * @return Whether the responseErrorMessage field is set.
         */
        public fun hasResponseErrorMessage(): kotlin.Boolean {
            return _builder.hasResponseErrorMessage()
        }
    }
}
/**
 * Builds a new message from toBuilder, so the receiver is left unchanged. For example, msg.copy {
 * responseStatusCode = "500" } keeps msg's version and error message and changes only the status
 * code.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData.copy(block: com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateDataKt.Dsl.() -> kotlin.Unit): com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData =
    com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()

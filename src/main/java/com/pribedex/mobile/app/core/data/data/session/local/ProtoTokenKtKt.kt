/*
 * Adds copy to ProtoToken: it runs the block on a Dsl over toBuilder() and builds a new message,
 * leaving the receiver unchanged.
 */
package com.pribedex.mobile.app.core.data.data.session.local

public inline fun com.pribedex.mobile.app.core.data.data.session.local.ProtoToken.copy(block: @kotlin.ExtensionFunctionType
    com.pribedex.mobile.app.core.data.data.session.local.ProtoTokenKt.Dsl.() -> kotlin.Unit):
    com.pribedex.mobile.app.core.data.data.session.local.ProtoToken =
  com.pribedex.mobile.app.core.data.data.session.local.ProtoTokenKt.Dsl._create(this.toBuilder()).apply { block() }._build()

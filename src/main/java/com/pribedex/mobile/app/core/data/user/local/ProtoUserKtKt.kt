/*
 * Derives a changed ProtoUser: copy seeds a builder from this message, applies the block to it,
 * then builds a new message.
 */
package com.pribedex.mobile.app.core.data.user.local

public inline fun com.pribedex.mobile.app.core.data.user.local.ProtoUser.copy(block: com.pribedex.mobile.app.core.data.user.local.ProtoUserKt.Dsl.() -> kotlin.Unit): com.pribedex.mobile.app.core.data.user.local.ProtoUser =
    com.pribedex.mobile.app.core.data.user.local.ProtoUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()

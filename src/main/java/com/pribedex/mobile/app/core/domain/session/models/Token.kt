/*
 * Typed wrapper for a token string, inlined to String where possible.
 */
package com.pribedex.mobile.app.core.domain.session.models

@JvmInline
value class Token(val value : String)

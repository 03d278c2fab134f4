/*
 * Gives a password string its own type, distinct from other wrapped strings.
 */
package com.pribedex.mobile.app.core.domain.common.models.password

@JvmInline
value class Password(val value: String) {
  override fun toString(): String {
    return "Password(value=$value)"
  }
}

/*
 * Gives a given name string its own type; toString labels the value as GivenName.
 */
package com.pribedex.mobile.app.core.domain.common.models.name

@JvmInline
value class GivenName(val value: String) {
  override fun toString(): String {
    return "GivenName(value=$value)"
  }
}

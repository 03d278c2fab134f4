/*
 * Gives a family name string its own type; toString labels the value as FamilyName.
 */
package com.pribedex.mobile.app.core.domain.common.models.name

@JvmInline
value class FamilyName(val value: String) {
  override fun toString(): String {
    return "FamilyName(value=$value)"
  }
}

/*
 * Serializable name and abbreviation pair, encoded and decoded by kotlinx.serialization.
 */
package com.pribedex.mobile.app.core.data.util.statesProvinces

import kotlinx.serialization.Serializable

@Serializable
data class StatesProvinces(val name: String, val abbreviation: String) {
}

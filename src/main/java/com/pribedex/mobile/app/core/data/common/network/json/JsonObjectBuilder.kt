/*
 * Fills a JSONObject: put stores a value under a name and converts any Collection into a nested
 * JSONArray through JsonArrayBuilder. As in org.json, a null value removes the key.
 */
package com.pribedex.mobile.app.core.data.common.network.json

import org.json.JSONObject

@JsonObjectBuilderDSL
class JsonObjectBuilder @PublishedApi internal constructor() {
  @PublishedApi
  internal val json = JSONObject()

  @Suppress("UNCHECKED_CAST")
  fun Any?.put(name: String) {
    if (this is Collection<*>) {
      val subArr = JsonArrayBuilder()

      toTypedArray().copyOf().forEach { subArr.apply { it.add() } }

      json.put(name, subArr.array)
    } else {
      json.put(name, this)
    }
  }
}

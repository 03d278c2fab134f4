/*
 * Collects values into a JSONArray. Inside the builder, add appends other values directly and
 * turns any Collection into a nested array recursively, so listOf(1, listOf(2, 3)) gives
 * [1,[2,3]].
 */
package com.pribedex.mobile.app.core.data.common.network.json

import org.json.JSONArray

@JsonArrayBuilderDSL
class JsonArrayBuilder @PublishedApi internal constructor() {
  @PublishedApi
  @JvmField
  internal val array = JSONArray()

  @Suppress("UNCHECKED_CAST")
  fun Any?.add() {
    if (this is Collection<*>) {
      val subArr = JsonArrayBuilder()

      toTypedArray().copyOf().forEach { subArr.apply { it.add() } }

      array.put(subArr.array)
    } else {
      array.put(this)
    }
  }
}

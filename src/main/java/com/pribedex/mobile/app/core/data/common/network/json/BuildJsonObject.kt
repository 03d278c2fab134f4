/*
 * Creates a JsonObjectBuilder, runs the lambda on it and returns its JSONObject.
 */
@file:JvmName("JsonObjectBuilderKt")

package com.pribedex.mobile.app.core.data.common.network.json

internal inline fun buildJsonObject(builder: JsonObjectBuilder.() -> Unit) =
  JsonObjectBuilder().apply(builder).json

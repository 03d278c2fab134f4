package com.pribedex.mobile.app.core.data.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import javax.inject.Inject

class PrettyPrintLogger @Inject constructor(
  moshi: Moshi,
) : HttpLoggingInterceptor.Logger {

  // A JsonAdapter of Any? can serialize any object.
  @OptIn(ExperimentalStdlibApi::class)
  private val jsonAdapter: JsonAdapter<Any?> by lazy {
    moshi.adapter<Any?>().indent("  ")
  }

  // Invoked for every logged line. JSON payloads are re-serialized through the adapter before being logged.
  override fun log(message: String) {
    // Any line containing a brace or bracket is parsed as JSON. If parsing fails, the stack trace
    // is printed and the line is logged unchanged.
    val payload = try {
      if ("{" in message || "[" in message) {
        val source = Buffer().writeUtf8(message)

        // readJsonValue yields maps, lists, strings, numbers, booleans or null, and the Any?
        // adapter can write all of these back out.
        val json = JsonReader.of(source).readJsonValue()
        jsonAdapter.toJson(json)
      } else {
        message
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      message
    }

    Platform.get().log(payload)
  }
}

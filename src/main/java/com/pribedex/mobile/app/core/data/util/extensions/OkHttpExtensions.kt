/*
 * Writes a request's body into a new Okio buffer. With no body the buffer stays empty, and an I/O
 * failure is logged rather than thrown.
 */
package com.pribedex.mobile.app.core.data.util.extensions

import android.util.Log
import java.io.IOException
import okhttp3.Request
import okio.Buffer

public fun Request.readRequestBody(): Buffer {
    val buffer = Buffer()
    try {
        newBuilder().build().body?.writeTo(buffer)
    } catch (e: IOException) {
        Log.e("OkHttpExtensions", "Error reading request body", e)
    }
    return buffer
}

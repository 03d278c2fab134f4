/*
 * Holds a list of spans, each kept as a class name plus the JSON text of its SpanParams.
 */
package com.talnemex.pscoresdk.data.overlay.span

import com.google.gson.annotations.SerializedName

data class SpannableData(
    @SerializedName("spans")
    val spans: List<RawSpan>? = emptyList(),
) {
    data class RawSpan(
        @SerializedName("span_name")
        val spanName: String,
        @SerializedName("json")
        val json: String
    )
}

/*
 * Defines the span kinds that can be stored as JSON. Each is a Gson-annotated subclass of a sealed
 * Span, with optional styling fields and a per-kind version whose constructor default is 1.
 */
package com.talnemex.pscoresdk.data.overlay.span

import com.google.gson.annotations.SerializedName

/**
 * Because the class is sealed, every subclass is known, so a when over Span needs no else branch,
 * as in SpanConverter.
 */
sealed class Span {

    data class BulletSpan(
        @SerializedName("version")
        val version: Int = VERSION,
        @SerializedName("gap_width")
        val gapWidth: Int? = null,
        @SerializedName("color")
        val color: Int? = null
    ) : Span() {
        companion object {
            const val VERSION = 1
        }
    }

    data class AbsoluteSizeSpan(
        @SerializedName("version")
        val version: Int = VERSION,
        @SerializedName("size")
        val size: Int? = null,
        @SerializedName("dip")
        val dip: Boolean? = null
    ) : Span() {
        companion object {
            const val VERSION = 1
        }
    }
}

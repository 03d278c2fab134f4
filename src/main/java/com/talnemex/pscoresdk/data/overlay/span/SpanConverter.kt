package com.talnemex.pscoresdk.data.overlay.span

import android.text.ParcelableSpan
import android.text.style.BulletSpan

import kotlin.jvm.JvmStatic

object SpanConverter {

    /**
     * Converts a [Span] object to its corresponding Android [ParcelableSpan].
     *
     * @param span The [Span] object to convert.
     * @return A [ParcelableSpan] that can be applied to a [SpannableString], or null if the
     * span lacks the values needed to build it.
     */
    @JvmStatic
    fun convertSpan(span: Span): ParcelableSpan? {
        // The when is exhaustive over the sealed class, so a new Span subclass fails to compile
        // until it gets a branch here.
        return when (span) {
            is Span.BulletSpan -> {
                createBulletSpan(span)
            }
            is Span.AbsoluteSizeSpan -> {
                createAbsoluteSizeSpan(span)
            }
        }
    }

    // Add a separate function for each span type
    private fun createAbsoluteSizeSpan(span: Span.AbsoluteSizeSpan): ParcelableSpan? {
        // dip only applies together with size; without size the result is null whatever dip holds.
        return when {
            span.size != null && span.dip != null -> android.text.style.AbsoluteSizeSpan(span.size, span.dip)
            span.size != null -> android.text.style.AbsoluteSizeSpan(span.size)
            else -> null
        }
    }

    private fun createBulletSpan(span: Span.BulletSpan): ParcelableSpan? {
        // color only applies together with gapWidth; a color without gapWidth gives null, not a
        // default bullet.
        return when {
            span.gapWidth != null && span.color != null -> BulletSpan(span.gapWidth, span.color)
            span.gapWidth != null -> BulletSpan(span.gapWidth)
            else -> null
        }
    }
}

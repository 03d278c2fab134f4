/*
 * Converts between stored RawSpan entries and typed SpanParams using Gson. On write, each entry is
 * tagged with its span's simple class name, and on read that name picks the type to decode into.
 */
package com.talnemex.pscoresdk.data.overlay.span

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.jvm.JvmStatic

object SpanParamsConverter {

    private val gson = Gson()

    @JvmStatic
    fun convertRawSpansToSpanParams(
        spans: List<SpannableData.RawSpan>?
    ): List<SpanParams<Span>> {
        if (spans == null) return emptyList()

        return spans.mapNotNull { rawSpan ->
            when (rawSpan.spanName) {
                // Names are Kotlin simple names, so a Span.BulletSpan entry has spanName
                // "BulletSpan". An unknown name gives null, and mapNotNull drops it.
                Span.BulletSpan::class.simpleName -> {
                    // The token carries the concrete subclass, so Gson builds the span field as
                    // that type instead of the abstract Span.
                    val type = object : TypeToken<SpanParams<out Span.BulletSpan>>() {}.type
                    gson.fromJson<SpanParams<Span>>(rawSpan.json, type)
                }
                Span.AbsoluteSizeSpan::class.simpleName -> {
                    val type = object : TypeToken<SpanParams<out Span.AbsoluteSizeSpan>>() {}.type
                    gson.fromJson<SpanParams<Span>>(rawSpan.json, type)
                }
                else -> null
            }
        } as List<SpanParams<Span>>
    }

    fun convertSpanParamsToRawSpans(
        spans: List<SpanParams<*>>
    ): List<SpannableData.RawSpan> {
        return spans.filter {
            it.span::class.simpleName != null
        }.map {
            SpannableData.RawSpan(
                spanName =  it.span::class.simpleName ?: "",
                json = gson.toJson(it)
            )
        }
    }
}

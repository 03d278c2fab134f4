/*
 * Inline wrapper giving a screen-name string its own compile-time type.
 */
package com.pribedex.mobile.app.core.analytics.common.recorder

@JvmInline
value class ScreenTagName(val value: String)

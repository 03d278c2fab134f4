/*
 * Typed wrapper so this Boolean flag can't be mixed up with other flags.
 */
package com.pribedex.mobile.android.extensions

@JvmInline
value class EldSelectorFeatureFlag(
    val value: Boolean
)

/*
 * Pairs a field's raw input with an optional validation result, where null means no result is
 * held.
 */
package com.pribedex.mobile.app.core.ui.state

import androidx.compose.runtime.Stable

@Stable
data class FormField<out Error, out Input, out Valid : Any>(
    val input: Input,
    val validationStatus: LCE<Error, Valid>?,
)

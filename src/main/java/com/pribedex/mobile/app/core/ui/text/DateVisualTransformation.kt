/*
 * Shows raw date input with separators inserted by applyDateSeparators for the given format.
 */
package com.pribedex.mobile.app.core.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.pribedex.mobile.app.libs.utility.date.DateFormat
import com.pribedex.mobile.app.libs.utility.date.applyDateSeparators

internal class DateVisualTransformation(private val dateFormat: DateFormat) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val output = applyDateSeparators(text.text, dateFormat)
        // The mapping is built from the same dateFormat as the text, so the cursor shifts match
        // the inserted separators.
        return TransformedText(AnnotatedString(output), DateOffSetMapping(dateFormat))
    }
}

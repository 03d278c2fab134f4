/*
 * Formats up to ten typed digits as a North American number, so "5555550155" displays as "(555)
 * 555-0155". A fixed offset table moves the cursor between the raw digits and the formatted text.
 */
package com.pribedex.mobile.app.core.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class NanpVisualTransformation() : VisualTransformation {
    val phoneNumberOffsetTranslator = object : OffsetMapping {
        /*
        EXAMPLE - Once a user starts entering the NANP number, it is converted to the following format for
        U.S. and Canada are (555) 555-0155
        */
        override fun transformedToOriginal(offset: Int): Int {
            // Offsets 1 to 5 lie after "(" and drop one; from 6 the ") " also counts, so 6 maps to
            // 3.
            return when (offset) {
                in 0..0 -> offset
                in 1..5 -> offset - 1
                in 6..10 -> offset - 3
                else -> offset - 4
            }
        }

        // Original 3 maps to 4, after "(555", and 4 maps to 7, after "(555) 5". From 7 on the "-"
        // adds one more, so 10 maps to 14, the full length, and larger offsets clamp there.
        override fun originalToTransformed(offset: Int): Int {
            return when (offset) {
                in 0..0 -> offset

                in 1..3 -> offset + 1
                in 4..6 -> offset + 3

                else -> minOf(offset, 10) + 4
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Digits past the tenth are not shown.
        val trimmedText = if (text.text.length >= 10) text.text.slice(0..9) else text.text

        var output = ""

        // Prefixes go before the characters at indices 0, 3 and 6, so "5555" displays as "(555)
        // 5".
        trimmedText.forEachIndexed { i, char ->
            if (i == 0) output += "("
            if (i == 3) output += ") "
            if (i == 6) output += "-"

            output += char
        }

        return TransformedText(AnnotatedString(output), phoneNumberOffsetTranslator)
    }
}

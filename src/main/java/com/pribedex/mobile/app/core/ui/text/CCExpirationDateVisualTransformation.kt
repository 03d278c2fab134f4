/*
 * Shows up to four typed characters as MM/YY by inserting a slash after the second, so "1225"
 * displays as "12/25" and anything past the fourth character is hidden. The offset mapping moves
 * the cursor between the raw text and this display.
 */
package com.pribedex.mobile.app.core.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CCExpirationDateVisualTransformation() : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // Keeps only the first four characters, so "122530" displays as "12/25".
        val trimmedText = if (text.text.length >= 4) text.text.slice(0..3) else text.text

        var outputBuilder = StringBuilder()

        for (i in trimmedText.indices) {
            // The slash follows the second character, so "12" already displays as "12/".
            if (i == 1) {
                outputBuilder.append(trimmedText[i])
                outputBuilder.append('/')
            } else {
                outputBuilder.append(trimmedText[i])
            }
        }

        val out: String = outputBuilder.toString()

        val offsetMapping = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                // Offsets up to 2 lie before the slash and are unchanged.
                if (offset <= 2) {
                    return offset
                }
                // Offsets after the slash drop by one, so 5, the end of "12/25", maps to 4.
                if (offset in 3..5) return offset - 1
                return 4
            }

            override fun originalToTransformed(offset: Int): Int {
                // Original 2 to 4 shift right by one for the slash; anything larger clamps to 5,
                // matching the four-character trim.
                if (offset <= 1) return offset
                if (offset in 2..4) return offset + 1
                return 5
            }
        }

        return TransformedText(AnnotatedString(out), offsetMapping)
    }
}

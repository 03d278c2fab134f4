/*
 * Maps cursor offsets for a date display that holds one separator per entry in the format's
 * separatorPositions. Each position strictly below the offset shifts it by one: added toward the
 * display, removed back to the raw text.
 */
package com.pribedex.mobile.app.core.ui.text

import androidx.compose.ui.text.input.OffsetMapping
import com.pribedex.mobile.app.libs.utility.date.DateFormat

internal class DateOffSetMapping(private val dateFormat: DateFormat) : OffsetMapping {
    override fun transformedToOriginal(offset: Int): Int {
        var eventualOffset = offset
        dateFormat.separatorPositions.forEach { pos ->
            if (offset > pos) {
                eventualOffset -= 1
            }
        }
        return eventualOffset
    }

    /**
     * With positions 1 and 3, original offset 4 passes both and becomes 6, while offset 1 passes
     * none and stays 1.
     */
    override fun originalToTransformed(offset: Int): Int {
        var eventualOffset = offset
        dateFormat.separatorPositions.forEach { pos ->
            if (offset > pos) {
                eventualOffset += 1
            }
        }
        return eventualOffset
    }
}

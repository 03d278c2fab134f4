/*
 * Filters date field input: accepted text (up to eight digits, or blank) goes to onChange with
 * date separators added, while the field state keeps the raw digits.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.pribedex.mobile.app.libs.utility.date.DateFormat
import com.pribedex.mobile.app.libs.utility.date.applyDateSeparators

class DateFieldInputHandler(
    val onChange: (String) -> Unit,
    val textState: MutableState<TextFieldValue>,
    val branch: Int
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        val text = value.text
        // Accepts up to 8 digits (MMDDYYYY) or an empty field.
        if (text.length <= 8 && TextUtils.isDigitsOnly(text) || text.isBlank()) {
            val modifiedText = applyDateSeparators(value.text, DateFormat.MM_DD_YYYY)
            onChange(modifiedText)
            // Rejected input reaches neither onChange nor textState, so the field keeps its last
            // value.
            textState.value = value
        }
    }
}

/*
 * Handles login-screen input with one captured callback and one state. caseIndex decides how obj
 * is checked, stored and forwarded. Case 0 clears the sheet flag before passing on the chosen Eld,
 * case 1 parses and clamps a truck number, and every other caseIndex filters a trailer number.
 * Input that fails a filter is dropped, and the state and callback stay untouched.
 */
package com.pribedex.mobile.android.ui.login

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.domain.session.models.Eld

class LoginInputHandler(
    val callback: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Any {

    override fun invoke(obj: Any?) = when (caseIndex) {
        0 -> {
            val onEmployeeLogin = callback
            val showTspSelectorSheet = state

            (obj as Eld).run {
                // The flag is cleared before the callback runs, so the callback already sees it
                // false.
                showTspSelectorSheet.value = false
                onEmployeeLogin(this)
            }

            Unit
        }
        1 -> {
            val onTruckNumberChanged = callback
            val truckNumberState = state
            var truckNumber = obj as String

            // Blank input resets the text to empty and reports 0. Input with any non-digit
            // character fails both checks and is ignored.
            if (truckNumber.isBlank()) {
                truckNumberState.value = ""
                onTruckNumberChanged(0)
            } else if (TextUtils.isDigitsOnly(truckNumber)) {
                // Values too large for an Int are clamped like any other value over the limit
                val parsed = truckNumber.toIntOrNull()
                // Example: 1234567 reports 1000000 and replaces the text with 1000000, while
                // 999999 passes unchanged.
                if (parsed == null || parsed >= 1000000) {
                    onTruckNumberChanged(1000000)
                    truckNumber = "1000000"
                } else {
                    onTruckNumberChanged(parsed)
                }

                // The text is stored only for digit input, after any clamping.
                truckNumberState.value = truckNumber
            }

            Unit
        }
        else -> {
            val onTrailerNumberChanged = callback
            val trailerNumber = state
            val value = obj as String

            // Digits-only or blank text of up to 8 characters passes. Whitespace-only text counts
            // as blank and is kept as typed, while 123456789 (9 characters) is rejected.
            if ((TextUtils.isDigitsOnly(value) || value.isBlank()) &&
                value.length <= 8
            ) {
                // An unchanged value is skipped, so the callback fires only on a real change.
                if (trailerNumber.value != value) {
                    trailerNumber.value = value
                    onTrailerNumberChanged(value)
                }
            }

            Unit
        }
    }
}

package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address

/**
 * Updates form field state and validation.
 * A [variant] of 0 handles a state selection, 1 a plain string and any other value a [TextFieldValue].
 */
class FormFieldUpdater(
    private val valueState: MutableState<Any>,
    private val validState: MutableState<Any>,
    private val variant: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            // A null selection changes nothing. valueState must already hold an Address, or the
            // cast throws.
            0 -> {
                (value as StatesProvinces?)?.let { state ->
                    val currentAddress = valueState.value as Address
                    valueState.value = currentAddress.copy(
                        state = state.abbreviation
                    )
                    // Choosing a state always stores false here.
                    validState.value = false
                }
            }

            1 -> {
                // A null or non-String value throws at this cast.
                val text = value as String
                valueState.value = text
                // True only when the text is empty, as in the TextFieldValue branch
                // below.
                validState.value = text.isEmpty()
            }

            else -> {
                // TextFieldValue case
                val textValue = value as TextFieldValue
                valueState.value = textValue
                validState.value = textValue.text.isEmpty()
            }
        }
    }
}

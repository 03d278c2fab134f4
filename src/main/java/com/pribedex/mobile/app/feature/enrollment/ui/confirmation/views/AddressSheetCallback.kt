/*
 * Acts as the address sheet's action callback: variant 0 marks whether the entered street looks
 * like a PO box, sends that address and a valid flag up, then hides the sheet. Any other variant
 * sends an empty address, marks it invalid and clears the local state before hiding. Hiding runs
 * in a coroutine on the given scope because SheetState.hide suspends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Address sheet callback implementation for dismiss/submit actions.
 * A [variant] of 0 submits the entered address; any other value clears it.
 */
class AddressSheetCallback(
    private val onAddressChange: (Address) -> Unit,
    private val onValidityChange: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val addressState: MutableState<Address>,
    private val sheetState: SheetState,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                // Submit: confirm the address and close
                val poPattern =
                    "(?i)\\b(?:(?:p|post)[-.\\s]*(?:o|off|office)?[-.\\s]*(?:b|box|bin)|box)\\b(?:[-.\\s]*(?:#|n|num|number))?\\s*\\d+"
                // The match ignores case and needs digits after the box word, so "PO Box 12"
                // matches but a bare "Box" does not.
                val isAPOBox = Regex(poPattern).containsMatchIn(addressState.value.streetAddress)
                val finalAddress = addressState.value.copy(isAPOBox = isAPOBox)
                onAddressChange(finalAddress)
                onValidityChange(true)
                scope.launch { sheetState.hide() }
            }

            else -> {
                // Dismiss: revert to empty address
                onAddressChange(Address.EMPTY)
                onValidityChange(false)
                // Unlike the submit branch, this also resets the local state, so the sheet reopens
                // empty.
                addressState.value = Address.EMPTY
                scope.launch { sheetState.hide() }
            }
        }
    }
}

/*
 * Applies an edit to IFTA details and reports the result through onUpdate. Index 0 filters a typed
 * number and copies it into the held details. Any other index replaces the value held in a Compose
 * state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails

/**
 * IFTA update action chosen by [actionIndex]: 0 validates a typed number,
 * otherwise stores new details in the held state.
 */
class IftaDetailsUpdateAction(
    private val onUpdate: (IftaDetails) -> Unit,
    private val state: Any,
    private val actionIndex: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newValue: Any?) {
        when (actionIndex) {
            0 -> {
                val iftaState = state as IftaDetails
                val newState = newValue as String
                // Accepts at most 25 letters or digits, or a blank string. For example, "AB12" is
                // stored, while "AB-12" is dropped without calling onUpdate, so the field keeps
                // its old value.
                if (newState.length <= 25 && (newState.matches("^[a-zA-Z0-9]+$".toRegex()) || newState.isBlank())) {
                    val updatedState = iftaState.copy(number = newState)
                    onUpdate(updatedState)
                }
            }

            else -> {
                val stateWrapper = state as MutableState<IftaDetails>
                stateWrapper.value = newValue as IftaDetails
                onUpdate(stateWrapper.value)
            }
        }
    }
}

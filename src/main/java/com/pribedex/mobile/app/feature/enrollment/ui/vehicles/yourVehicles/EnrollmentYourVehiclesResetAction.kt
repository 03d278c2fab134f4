@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.ui.state.LCE

import kotlinx.coroutines.launch

/**
 * Resets the bottom sheet when [lce] holds Content: clears the edited vehicle and both text fields,
 * starts the sheet state update in [scope], then calls [onClear] and [onDone].
 */
internal class EnrollmentYourVehiclesResetAction(
    private val lce: com.pribedex.mobile.app.core.ui.state.LCE<*, *>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onClear: () -> Unit,
    private val onDone: () -> Unit,
    private val editingVehicle: androidx.compose.runtime.MutableState<com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle>,
    private val firstText: androidx.compose.runtime.MutableState<String>,
    private val secondText: androidx.compose.runtime.MutableState<String>,
    private val sheetState: androidx.compose.material3.SheetState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // lce is fixed at construction, so the check uses the state from when this action was
        // built.
        if (lce is LCE.Content) {
            // With EMPTY here, a later save counts as an add, not an update.
            editingVehicle.value = com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle.EMPTY
            firstText.value = ""
            secondText.value = ""
            // launch returns at once, so onClear and onDone run without waiting for this coroutine
            // to finish.
            scope.launch { sheetState.hide() }
            onClear()
            onDone()
        }
    }
}

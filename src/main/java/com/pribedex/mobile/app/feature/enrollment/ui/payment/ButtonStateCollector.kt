package com.pribedex.mobile.app.feature.enrollment.ui.payment

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Manages button state updates based on form validation.
 * Encapsulates the collection and side-effect logic for button state management.
 */
internal class ButtonStateCollector(private val viewModel: EnrollmentPaymentViewModel) {
    suspend fun run() {
        val buttonStateUpdater = ButtonStateUpdater(viewModel)
        // This emits only once all four flows have a value, then re-runs the updater on any
        // change. It suspends until the calling coroutine is cancelled.
        combine(
            viewModel.fleetFlow,
            viewModel.paymentInformationFlow,
            viewModel.paymentMethodFlow,
            viewModel.processingFlow.asStateFlow()
        ) { fleet, paymentInfo, paymentMethod, buttonsState ->
            buttonStateUpdater.invoke(fleet, paymentInfo, paymentMethod, buttonsState)
        }.collect(UnitCollector)
    }
}

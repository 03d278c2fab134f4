package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import com.pribedex.mobile.app.core.ui.state.LCE

internal data class EnrollmentFleetViewModelState(
    val shouldShowBetterPricingModal: Boolean,
    val shouldSearch: Boolean,
    val postingFleetData: LCE?,
) {
    companion object {
        /**
         * Starting state: modal hidden, message box suppressed, no posting result yet.
         */
        val Empty = EnrollmentFleetViewModelState(
            shouldShowBetterPricingModal = false,
            shouldSearch = false,
            postingFleetData = null,
        )
    }
}

/*
 * Holds the fleet screen's two flags and the status of posting fleet data. Empty is a starting
 * value with both flags false and postingFleetData null.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.ui.state.LCE

data class EnrollmentFleetViewModelState(
    val shouldShowBetterPricingModal: Boolean,
    val shouldSearch: Boolean,
    val postingFleetData: LCE<EnrollmentError, Unit>?,
) {
    companion object {
        val Empty = EnrollmentFleetViewModelState(
            shouldShowBetterPricingModal = false,
            shouldSearch = false,
            postingFleetData = null,
        )
    }
}

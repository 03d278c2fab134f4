/*
 * Holds one nullable LCE state for each payment-screen button or call, updated through copy.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.ui.state.LCE

internal data class PaymentScreenButtonsState(
    val billingAddressButton: LCE<*, *>?,
    val nextButton: LCE<*, *>?,
    val didCallSucceed: LCE<*, *>?
)

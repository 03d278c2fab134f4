/*
 * Pairs an address with a flag saying whether it serves as the shipping address.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address

data class ConfirmationShippingAddressOption(
    val shippingAddress: Address,
    val isUsingShippingAddress: Boolean,
) {

    companion object {
        /**
         * Starting value: an empty address with the flag off.
         */
        val DEFAULT = ConfirmationShippingAddressOption(
            shippingAddress = Address.EMPTY,
            isUsingShippingAddress = false,
        )
    }
}

/*
 * Holds a customer's order summary: vehicle count, offering price and total as Joda BigMoney, plus
 * an optional offering ID and contact.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId

import org.joda.money.BigMoney
import org.joda.money.CurrencyUnit

data class CustomerTotalDetails(
    val vehicleCount: Int,
    val offeringPrice: BigMoney,
    val total: BigMoney,
    val offeringID: EnrollmentOfferingId?,
    val contact: EnrollmentContact?
) {
    companion object {
        /**
         * EMPTY uses zero USD for both amounts, so BigMoney arithmetic between it and amounts in
         * another currency throws a currency mismatch.
         */
        val EMPTY = CustomerTotalDetails(
            vehicleCount = 0,
            offeringPrice = BigMoney.of(CurrencyUnit.USD, 0.0),
            total = BigMoney.of(CurrencyUnit.USD, 0.0),
            offeringID = null,
            contact = null
        )
    }
}

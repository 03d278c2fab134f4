/*
 * Builds the preview offerings through one helper. The helper derives each id from the offering's
 * name with UUID.nameUUIDFromBytes, so a name always maps to the same id on every run, and two
 * offerings with the same name would share one id. Each description is the name followed by "
 * service".
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import java.util.UUID
import org.joda.money.BigMoney
import org.joda.money.CurrencyUnit

/**
 * Sample offerings for the pricing previews: two free ones and two paid ones.
 */
internal object MockEnrollmentOfferings {
    /**
     * The price is in whole US dollars: 15 becomes USD 15. Tags default to an empty list.
     */
    private fun offering(name: String, price: Int, tags: List<String> = emptyList()) = EnrollmentOffering(
        EnrollmentOfferingId(UUID.nameUUIDFromBytes(name.toByteArray())), name, BigMoney.of(CurrencyUnit.USD, price.toBigDecimal()), "$name service", tags,
    )

    val defaultFreeOne = offering("Bypass", 0)
    val defaultFreeTwo = offering("Bypass Plus", 0)
    val defaultPaidOne = offering("Bypass and Tolls", 15, listOf("popular"))
    val defaultPaidTwo = offering("Bypass, Tolls and Weigh Stations", 25)
}

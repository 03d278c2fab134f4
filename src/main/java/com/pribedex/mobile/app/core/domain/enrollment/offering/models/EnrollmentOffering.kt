/*
 * One enrollment offering; data-class equality compares all five fields, BigMoney price included.
 */
package com.pribedex.mobile.app.core.domain.enrollment.offering.models

import org.joda.money.BigMoney

data class EnrollmentOffering(
    val id: EnrollmentOfferingId,
    val name: String,
    val price: BigMoney,
    val description: String,
    val tags: List<String>,
)

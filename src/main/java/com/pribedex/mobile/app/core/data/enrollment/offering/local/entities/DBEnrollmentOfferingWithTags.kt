/*
 * Pairs one offering row with its tag rows for mapping to and from the domain model.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local.entities

data class DBEnrollmentOfferingWithTags(
    val offering: DBEnrollmentOffering,
    val tags: List<DBEnrollmentOfferingTag>,
)

/*
 * Converts offerings between the remote DTO, the Room entity tree and the domain model. The API
 * direction runs inside Arrow's either block: extractPrice picks a price amount, and bind() stops
 * the mapping with an EnrollmentOfferingsError when none is present, so no entity is built. The DB
 * direction cannot fail and copies fields straight across, flattening tag rows to plain strings.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.mappers

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos.ApiEnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import org.joda.money.BigMoney

/**
 * Maps the remote DTO into the DB entity tree.
 */
fun ApiEnrollmentOffering.toDbOfferingWithTags(): Either<EnrollmentOfferingsError, DBEnrollmentOfferingWithTags> =
    either {
        // A null description becomes an empty string and null tags become an empty list. For
        // example, priceAmount1 null and priceAmount2 12.5 give a price of 12.5 in
        // priceCurrencyUnit.
        DBEnrollmentOfferingWithTags(
            offering =
                DBEnrollmentOffering(
                    id = id,
                    name = name,
                    price = BigMoney.of(priceCurrencyUnit, extractPrice().bind()),
                    description = description.orEmpty(),
                ),
            tags = tags.orEmpty().map { DBEnrollmentOfferingTag(it) },
        )
    }

/** Maps a DB offering-with-tags to the domain model. */
fun DBEnrollmentOfferingWithTags.toDomainOffering(): EnrollmentOffering =
    EnrollmentOffering(
        id = EnrollmentOfferingId(offering.id),
        name = offering.name,
        price = offering.price,
        description = offering.description,
        tags = tags.map { it.tag },
    )

/**
 * Presizes the result to the input size and keeps input order; an empty list yields an empty
 * ArrayList.
 */
fun List<DBEnrollmentOfferingWithTags>.toDomainOfferings(): ArrayList<EnrollmentOffering> =
    mapTo(ArrayList(size)) { it.toDomainOffering() }

/**
 * priceAmount1 wins whenever it is non-null, even at 0.0. Only when both amounts are null does
 * this return Left with the pricing-amount-empty error.
 */
fun ApiEnrollmentOffering.extractPrice(): Either<EnrollmentOfferingsError, Double> =
    either { priceAmount1 ?: priceAmount2 ?: raise(EnrollmentOfferingsError.EnrollmentOfferingsPricingAmountEmptyError()) }

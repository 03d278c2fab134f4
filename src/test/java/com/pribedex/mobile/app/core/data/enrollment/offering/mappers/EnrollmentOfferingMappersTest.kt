/*
 * Reads ApiEnrollmentOffering from JSON with the app's Moshi, maps it to a database offering with
 * tags (an Either that can fail), and then to the domain model.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.mappers

import com.pribedex.mobile.app.core.data.common.di.MoshiModule
import com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos.ApiEnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import java.util.UUID
import org.joda.money.BigMoney
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Enrollment pricing step: the offerings from the server are priced in their currency and cached with their tags.
class EnrollmentOfferingMappersTest {

    /**
     * Uses the app's own Moshi instance, so the DTO is read with the adapters the app provides.
     */
    private val adapter = MoshiModule.provideMoshi().adapter(ApiEnrollmentOffering::class.java)
    private val id = UUID.randomUUID()

    /**
     * prices and extra are JSON fragments starting with a comma, spliced in after the currency
     * field.
     */
    private fun offering(prices: String, extra: String = "") =
        adapter.fromJson("""{"id":"$id","name":"Bypass Plus","currency":"USD"$prices$extra}""")!!

    @Test
    fun `an offering is priced by pricing before price, and keeps its tags`() {
        val cached = offering(""","pricing":19.5,"price":25.0""", ""","description":"Monthly","tags":["popular","bypass"]""").toDbOfferingWithTags().getOrNull()!!
        val domain = cached.toDomainOffering()

        // With both present, pricing 19.5 wins over price 25.0.
        assertEquals(BigMoney.parse("USD 19.5"), domain.price)
        assertEquals(listOf("popular", "bypass"), domain.tags)
        assertEquals(listOf<Any>(id, "Bypass Plus", "Monthly"), listOf(domain.id.value, domain.name, domain.description))
        // With only price present, that price is used.
        assertEquals(BigMoney.parse("USD 25"), offering(""","price":25""").toDbOfferingWithTags().getOrNull()!!.offering.price)
    }

    @Test
    fun `an offering without any price is refused, missing description and tags are empty`() {
        // With neither pricing nor price, mapping returns this Left error and no row.
        assertTrue(offering("").toDbOfferingWithTags().leftOrNull() is EnrollmentOfferingsError.EnrollmentOfferingsPricingAmountEmptyError)
        val bare = offering(""","pricing":10""").toDbOfferingWithTags().getOrNull()!!
        // A missing description becomes "", and missing tags become an empty list.
        assertEquals(listOf("", emptyList<Any>()), listOf(bare.offering.description, bare.tags))
    }
}

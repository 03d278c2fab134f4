/*
 * Serializes the verification request built from one contact, once per method, and compares the
 * exact JSON.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.mappers

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pribedex.mobile.app.core.data.common.di.MoshiModule
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiCreateEnrollmentVerificationRequest
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import org.junit.Assert.assertEquals
import org.junit.Test

// Enrollment verification: the code is sent to the one contact the user chose, as the server's request body.
class EnrollmentVerificationMappersTest {

    private val adapter = MoshiModule.provideMoshi().adapter(ApiCreateEnrollmentVerificationRequest::class.java)
    /**
     * The phone is parsed with no default region, so the text must carry its +1 country code.
     */
    private val contact = EnrollmentContact("Ana", "Diaz", Email("ana@fleet.example"), PhoneNumberUtil.getInstance().parse("+1 650 253 0000", null))

    @Test
    fun `the request carries only the chosen contact, a phone as its national digits`() {
        // Only the chosen channel appears: the name is not sent, and the unused field is null,
        // which Moshi leaves out by default.
        assertEquals("""{"emailAddress":"ana@fleet.example"}""", adapter.toJson(contact.toCreateRequest(EnrollmentVerificationMethod.EMAIL)))
        // The phone goes out as its national digits, without +1.
        assertEquals("""{"businessPhone":"6502530000"}""", adapter.toJson(contact.toCreateRequest(EnrollmentVerificationMethod.PHONE)))
    }
}

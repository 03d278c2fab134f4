/*
 * Round-trips numbers through E164PhoneNumberSerializer and NationalPhoneNumberDigitsSerializer,
 * with null and unreadable text giving no number.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import com.pribedex.mobile.app.core.data.common.dtos.E164PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// Enrollment contact: phone numbers travel as E.164 text, and US national numbers as bare digits.
class E164PhoneNumberSerializerTest {

    @Test
    fun `numbers are written as E164 and bare national digits, unreadable text gives no number`() {
        val e164 = E164PhoneNumberSerializer.deserialize("+1 (650) 253-0000")
        // Spaces, parentheses and dashes in the input are dropped on output.
        assertEquals("+16502530000", E164PhoneNumberSerializer.serialize(e164))
        assertNull(E164PhoneNumberSerializer.deserialize("not a phone"))
        assertNull(E164PhoneNumberSerializer.serialize(null))

        val national = NationalPhoneNumberDigitsSerializer.deserialize("650-253-0000")
        assertEquals("6502530000", NationalPhoneNumberDigitsSerializer.serialize(national))
        // The national digits carry no country code, yet they are read as country code 1.
        assertEquals(1, national!!.value.countryCode)
    }
}

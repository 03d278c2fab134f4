/*
 * Builds tokens from base64url-encoded JSON segments and checks that deserialize reads header and
 * payload fields, that serialize gives back the same text, and which inputs yield null.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The session's access token is stored as its encoded text and read back into header and payload.
@RunWith(RobolectricTestRunner::class)
class JsonWebTokenSerializerTest {

    /**
     * JWT segments are base64url without padding, so the encoder is built that way.
     */
    private fun segment(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())

    private val header = segment("""{"alg":"RS256","typ":"JWT"}""")

    @Test
    fun `a token is read from its base64url header and payload and written back unchanged`() {
        // The signature segment is not decoded; it only has to survive the round trip.
        val encoded = "$header.${segment("""{"sub":"driver-7","exp":1797000000,"name":"Ana"}""")}.c2lnbmF0dXJl"
        val token = JsonWebTokenSerializer.deserialize(encoded)!!
        assertEquals("RS256", token.header.alg)
        assertEquals("driver-7", token.payload.sub)
        assertEquals(1797000000L, token.payload.exp)
        // The written form equals the input text exactly.
        assertEquals(encoded, JsonWebTokenSerializer.serialize(token))
    }

    @Test
    fun `a token without a readable header or payload is no token`() {
        assertNull(JsonWebTokenSerializer.deserialize(null))
        // A header with no payload segment yields null.
        assertNull(JsonWebTokenSerializer.deserialize(header))
        // A payload holding only sub, without the exp and name of the valid token above, yields
        // null.
        assertNull(JsonWebTokenSerializer.deserialize("$header.${segment("""{"sub":"driver-7"}""")}.sig"))
        assertNull(JsonWebTokenSerializer.deserialize("not-a-token"))
    }
}

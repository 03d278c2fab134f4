/*
 * Checks XRSResponse.isAck against six sample replies, in order, with one assertion.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Omnitracs (XRS) answers commands with "key=value;" pairs; only an exact "resp=ack" acknowledges.
@RunWith(RobolectricTestRunner::class)
class XRSResponseTest {

    @Test
    fun `only an exact ack acknowledges, and pairs read before a garbled one still count`() {
        // By position: case matters (resp=ACK fails), empty or pair-less text fails, and trailing
        // garbage after resp=ack still acknowledges.
        assertEquals(
            listOf(true, true, false, false, false, false),
            listOf("cmd=getvin;resp=ack;", "resp=ack;garbled", "resp=ACK;", "resp=nak;", "", "resp").map { XRSResponse(it).isAck() },
        )
    }
}

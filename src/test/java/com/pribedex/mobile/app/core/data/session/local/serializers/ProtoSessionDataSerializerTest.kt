/*
 * Writes a ProtoSessionData through the DataStore serializer, reads it back, and checks both the
 * default value and how truncated bytes are handled.
 */
package com.pribedex.mobile.app.core.data.session.local.serializers

import androidx.datastore.core.CorruptionException
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// The signed-in session is kept in a proto DataStore; an unreadable file must surface as corruption so the store can reset.
class ProtoSessionDataSerializerTest {

    private val serializer = ProtoSessionDataSerializer()

    @Test
    fun `a session survives a write and read, and broken bytes are reported as corruption`() {
        val session = ProtoSessionData.newBuilder().setUserId("5f1c").setLastModified(1_765_861_200_000).build()
        // writeTo and readFrom suspend, so each is run under runBlocking.
        val bytes = ByteArrayOutputStream().also { runBlocking { serializer.writeTo(session, it) } }.toByteArray()

        assertEquals(session, runBlocking { serializer.readFrom(ByteArrayInputStream(bytes)) })
        // The default is the empty proto instance, which DataStore uses when no file exists yet.
        assertEquals(ProtoSessionData.getDefaultInstance(), serializer.defaultValue)
        // Dropping the last byte cuts the message short, and the parse failure must come out as
        // DataStore's CorruptionException.
        assertThrows(CorruptionException::class.java) { runBlocking { serializer.readFrom(ByteArrayInputStream(bytes.copyOf(bytes.size - 1))) } }
    }
}

package com.pribedex.mobile.app.core.data.session.mappers

import com.pribedex.mobile.app.core.data.session.local.ProtoTspProvider
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import org.junit.Assert.assertEquals
import org.junit.Test

// A TSP session stores its provider in the session proto; every provider must come back as itself after a restart.
class TspProvidersMappersTest {

    @Test
    fun `every provider survives the stored form, an unknown stored value reads as none`() {
        assertEquals(TSPProviders.entries, TSPProviders.entries.map { it.toProtoTspProvider().toTspProviders() })
        assertEquals(TSPProviders.NONE, ProtoTspProvider.UNRECOGNIZED.toTspProviders())
    }
}

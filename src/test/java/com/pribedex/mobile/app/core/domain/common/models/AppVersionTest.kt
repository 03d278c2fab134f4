package com.pribedex.mobile.app.core.domain.common.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// The app version sent with the device info: three numeric parts and an optional alphanumeric suffix.
class AppVersionTest {

    @Test
    fun `malformed versions are refused when constructed`() {
        assertEquals("4.10.0.rc1", AppVersion("4.10.0.rc1").value)
        for (bad in listOf(" ", "4.10", "4.10.0-beta", "v4.10.0")) {
            assertThrows(bad, IllegalArgumentException::class.java) { AppVersion(bad) }
        }
    }
}

/*
 * Maps DeviceInfo to the API model, checking length cuts and app version normalization.
 */
package com.pribedex.mobile.app.core.data.user.mappers

import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test

// Device info recorded at login: each field is cut to the length the server accepts.
class DeviceInfoMappersKtTest {

    @Test
    fun `fields are cut to the server's lengths and the version is normalized`() {
        val api = DeviceInfo(
            manufacturer = "M".repeat(60),
            model = "Pixel 9",
            osVersion = "15.0.0-preview-2",
            appVersion = AppVersion("3.07.1.b22"),
        ).toApiDeviceInfo()

        // 60 characters are cut to 50.
        assertEquals("M".repeat(50), api.manufacturer)
        assertEquals("Pixel 9", api.model)
        // The 16-character version is cut to its first 10 characters.
        assertEquals("15.0.0-pre", api.platformVersion)
        // "3.07.1.b22" becomes "3.7.1": the leading zero is dropped and the non-numeric fourth
        // part is removed.
        assertEquals("3.7.1", api.appVersion)
    }
}

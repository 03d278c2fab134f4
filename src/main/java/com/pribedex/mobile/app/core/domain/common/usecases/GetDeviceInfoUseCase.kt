/*
 * Collects the device manufacturer, model and Android release from the platform Build constants
 * into a DeviceInfo.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import android.os.Build
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.DeviceHardwareInfo
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import javax.inject.Inject

class GetDeviceInfoUseCase @Inject constructor(info: DeviceHardwareInfo) {

    /**
     * Invoking the use case delegates to buildDeviceInfo, which is public so other use cases can
     * call it directly.
     */
    operator fun invoke(): DeviceInfo = buildDeviceInfo()

    /**
     * Build the DeviceInfo object
     */
    fun buildDeviceInfo(): DeviceInfo {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE

        // The app version is a fixed literal here, not read from package metadata.
        return DeviceInfo(
            manufacturer = manufacturer,
            model = model,
            osVersion = osVersion,
            appVersion = AppVersion("3.41.1")
        )
    }
}

package com.pribedex.mobile.app.core.data.user

import com.pribedex.mobile.app.core.data.user.remote.dtos.APIDeviceInfo
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo

/**
 * Internal helper to execute the device info registration API call.
 */
internal suspend fun DefaultUserRepository.requestDeviceInfoRegistration(
    deviceInfo: DeviceInfo
) = apiService.registerDevice(
    APIDeviceInfo(
        platformVersion = deviceInfo.osVersion.take(10),
        appVersion = AppVersion
            .normalize(deviceInfo.appVersion.value)
            .take(10),
        manufacturer = deviceInfo.manufacturer.take(50),
        model = deviceInfo.model.take(50)
    )
)

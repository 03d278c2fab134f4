package com.pribedex.mobile.app.core.data.user.mappers

import com.pribedex.mobile.app.core.data.user.remote.dtos.APIDeviceInfo
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo

/**
 * Cut to the lengths the server accepts, as RecordDeviceInfoRequest does.
 */
fun DeviceInfo.toApiDeviceInfo(): APIDeviceInfo =
    APIDeviceInfo(
        platformVersion = osVersion.take(10),
        appVersion = AppVersion.normalize(appVersion.value).take(10),
        manufacturer = manufacturer.take(50),
        model = model.take(50),
    )

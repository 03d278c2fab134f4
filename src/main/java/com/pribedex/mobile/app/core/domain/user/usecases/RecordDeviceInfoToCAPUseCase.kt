/*
 * Passes the device info it is given to the user repository's recordDeviceInfoToCAP and returns
 * that call's result unchanged.
 */
package com.pribedex.mobile.app.core.domain.user.usecases

import com.pribedex.mobile.app.core.data.user.DefaultUserRepository
import com.pribedex.mobile.app.core.domain.common.usecases.GetDeviceInfoUseCase
import javax.inject.Inject
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo

class RecordDeviceInfoToCAPUseCase @Inject constructor(
    private val userRepository: DefaultUserRepository,
    val getDeviceInfoUseCase: GetDeviceInfoUseCase
) {
    /**
     * The caller supplies the device info, and this must run in a coroutine because the repository
     * call suspends.
     */
    suspend operator fun invoke(deviceInfo: DeviceInfo) = userRepository.recordDeviceInfoToCAP(deviceInfo)
}

package com.pribedex.mobile.app.core.domain.user.usecases

import com.pribedex.mobile.app.core.data.user.DefaultUserRepository
import com.pribedex.mobile.app.core.domain.common.usecases.GetDeviceInfoUseCase

class RecordDeviceInfoToCAPUseCase (
    private val userRepository: DefaultUserRepository,
    private val getDeviceInfoUseCase: GetDeviceInfoUseCase
)

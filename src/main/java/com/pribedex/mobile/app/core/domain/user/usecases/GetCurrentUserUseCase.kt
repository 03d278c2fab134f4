package com.pribedex.mobile.app.core.domain.user.usecases

import com.pribedex.mobile.app.core.data.user.DefaultUserRepository

class GetCurrentUserUseCase (
    private val userRepository: DefaultUserRepository
)

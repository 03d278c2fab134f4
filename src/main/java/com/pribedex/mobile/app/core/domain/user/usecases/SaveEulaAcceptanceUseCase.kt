package com.pribedex.mobile.app.core.domain.user.usecases

import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.user.DefaultUserRepository

/**
 * Holds both the user repository and the legacy preferences.
 */
class SaveEulaAcceptanceUseCase (
    private val userRepository: DefaultUserRepository,
    private val legacyPreferences: DefaultLegacyPreferences
)

package com.pribedex.mobile.app.core.domain.update.usecase

import com.pribedex.mobile.app.core.data.update.DefaultUpdateRepository

/**
 * Depends on the concrete DefaultUpdateRepository supplied by the caller.
 */
class GetUserAppUpdateUseCase (
    private val updateRepository: DefaultUpdateRepository
)

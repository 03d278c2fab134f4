package com.pribedex.mobile.app.core.domain.lastDecision.usecases

import com.pribedex.mobile.app.core.data.lastDecision.DefaultLastDecisionRepository

/**
 * Depends on DefaultLastDecisionRepository rather than the LastDecisionRepository interface.
 */
class InsertLastDecisionUseCase(
    private val repository: DefaultLastDecisionRepository
)

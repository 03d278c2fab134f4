package com.pribedex.mobile.app.core.domain.lastDecision.usecases

import com.pribedex.mobile.app.core.data.lastDecision.DefaultLastDecisionRepository

/**
 * Bound to DefaultLastDecisionRepository, not the LastDecisionRepository interface.
 */
class RemoveLastDecisionUseCase(
    private val repository: DefaultLastDecisionRepository
)

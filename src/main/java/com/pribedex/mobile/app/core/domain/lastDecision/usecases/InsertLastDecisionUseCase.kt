/*
 * Holds the injected DefaultLastDecisionRepository as a public property and declares no methods of
 * its own.
 */
package com.pribedex.mobile.app.core.domain.lastDecision.usecases

import com.pribedex.mobile.app.core.data.lastDecision.DefaultLastDecisionRepository
import javax.inject.Inject

class InsertLastDecisionUseCase @Inject constructor(
    val repository: DefaultLastDecisionRepository
)

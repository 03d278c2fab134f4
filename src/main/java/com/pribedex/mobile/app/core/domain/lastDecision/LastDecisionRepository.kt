package com.pribedex.mobile.app.core.domain.lastDecision

/**
 * Declares no members; the use cases take DefaultLastDecisionRepository directly.
 */
interface LastDecisionRepository

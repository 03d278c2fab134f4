package com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.terms

/**
 * Internal, so only code in this module can reference it.
 */
internal class ValidateTermsConditionsUseCase

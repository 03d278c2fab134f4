/*
 * Module-internal injectable class with a no-argument constructor and no members.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.terms

import javax.inject.Inject

internal class ValidateTermsConditionsUseCase @Inject constructor()

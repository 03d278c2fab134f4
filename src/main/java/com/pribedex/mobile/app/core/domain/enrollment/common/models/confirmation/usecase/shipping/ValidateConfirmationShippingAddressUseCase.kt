/*
 * An injectable class with a no-argument constructor and no members.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.shipping

import javax.inject.Inject

class ValidateConfirmationShippingAddressUseCase @Inject constructor()

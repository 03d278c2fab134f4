/*
 * Returns the repository's getAllAlertTypes flow unchanged through an injectable, invocable class,
 * without collecting or transforming it.
 */
package com.pribedex.mobile.app.core.domain.alertType.usecases

import com.pribedex.mobile.app.core.data.alertType.DefaultAlertTypeRepository
import javax.inject.Inject

class GetAllAlertTypesUseCase @Inject constructor(
    val alertTypeRepository: DefaultAlertTypeRepository
) {
    operator fun invoke() = alertTypeRepository.getAllAlertTypes()
}

/*
 * Returns the alert type list, either by calling fetchAlertTypes when refresh is true or by
 * reading the stored stream otherwise. A refresh passes a Left error through unchanged, and only
 * on Right marks ALERT_TYPE in the last-sync repository before returning the list; the stored path
 * always returns Right.
 */
package com.pribedex.mobile.app.core.domain.alertType.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.data.alertType.DefaultAlertTypeRepository
import com.pribedex.mobile.app.core.data.lastSync.DefaultLastSyncRepository
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.lastSync.models.LastSyncType
import kotlinx.coroutines.flow.first
import javax.inject.Inject

open class FetchAlertTypesUseCase @Inject constructor(
    private val alertTypeRepository: DefaultAlertTypeRepository,
    private val lastSyncRepository: DefaultLastSyncRepository
) {

    open suspend operator fun invoke(refresh: Boolean): Either<CommonError, List<AlertType?>> {
        if (refresh) {
            return when (val response = alertTypeRepository.fetchAlertTypes()) {
                is Either.Left -> Either.Left(response.value)
                is Either.Right -> {
                    lastSyncRepository.update(type = LastSyncType.ALERT_TYPE)
                    Either.Right(response.value)
                }
            }
        } else {
            // first() waits for one emission and then stops collecting, giving a snapshot rather
            // than updates.
            val alertTypeList = alertTypeRepository.getAllAlertTypes().first()
            return Either.Right(alertTypeList)
        }
    }
}

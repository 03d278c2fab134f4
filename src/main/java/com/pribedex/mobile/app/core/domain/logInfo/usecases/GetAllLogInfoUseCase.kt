/*
 * Exposes the repository's getAllLogInfo as a suspending invoke, so callers can call the use case
 * like a function.
 */
package com.pribedex.mobile.app.core.domain.logInfo.usecases

import com.pribedex.mobile.app.core.data.logInfo.DefaultLogInfoRepository
import javax.inject.Inject

class GetAllLogInfoUseCase @Inject constructor(private val repository: DefaultLogInfoRepository) {
    suspend operator fun invoke() = repository.getAllLogInfo()

}

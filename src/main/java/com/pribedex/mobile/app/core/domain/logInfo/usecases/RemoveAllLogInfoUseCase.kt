package com.pribedex.mobile.app.core.domain.logInfo.usecases

import com.pribedex.mobile.app.core.data.logInfo.DefaultLogInfoRepository

/**
 * Depends on the concrete DefaultLogInfoRepository, not LogInfoRepository.
 */
class RemoveAllLogInfoUseCase(private val repository: DefaultLogInfoRepository) {

}

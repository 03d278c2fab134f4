/*
 * Use case that exposes the repository's sites as a flow.
 */
package com.pribedex.mobile.app.core.domain.sites.usecases

import com.pribedex.mobile.app.core.data.sites.DefaultSitesRepository
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class GetAllSitesUseCase @Inject constructor(
    private val sitesRepository: DefaultSitesRepository
) {
    /**
     * readSites runs when the use case is invoked, not when the flow is collected; the flow emits
     * that one result and completes.
     */
    suspend operator fun invoke() = flowOf(sitesRepository.readSites())
}

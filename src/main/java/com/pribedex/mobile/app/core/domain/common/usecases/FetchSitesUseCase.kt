package com.pribedex.mobile.app.core.domain.common.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.lastSync.DefaultLastSyncRepository
import com.pribedex.mobile.app.core.data.sites.DefaultSitesRepository
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.lastSync.models.LastSyncType
import com.pribedex.mobile.app.core.domain.sites.models.Site
import javax.inject.Inject

open class FetchSitesUseCase @Inject constructor(
    private val sitesRepository: DefaultSitesRepository,
    private val lastSyncRepository: DefaultLastSyncRepository,
    private val analyticsHelper: AnalyticsHelper
) {
    /**
     * forceRefresh skips the stored timestamp and replaces all stored sites. fallbackToCache
     * applies only to no-internet errors.
     */
    suspend operator fun invoke(
        fallbackToCache: Boolean = true,
        forceRefresh: Boolean = false,
    ): Either<CommonError, List<Site>> {
        // Get the last sync timestamp unless a full refresh is forced
        val lastSync =
            if (!forceRefresh) lastSyncRepository.getLastSyncTimeByType(LastSyncType.SITE) else null

        // On success, the sync time is updated only after the insert returns. If the insert
        // throws, the old timestamp stays in place.
        return sitesRepository.fetchSites(lastSync).fold(
            ifLeft = { error ->
                // Log the fetch error
                analyticsHelper.logError(CommonAnalyticsError.SitesFetchError, error)

                // If it's a network error and caching is enabled, fallback to cached sites
                if (error is CommonError.NoInternetError && fallbackToCache) {
                    // The cached list may be stale or empty, yet it is returned as a success.
                    Either.Right(sitesRepository.readSites())
                } else {
                    // Any other error, or a no-internet error with fallback off, is returned as is
                    // after being logged.
                    Either.Left(error)
                }
            },
            ifRight = { sites ->
                // If this was a forced refresh, clear existing sites first
                if (forceRefresh) sitesRepository.clearAllSites()

                // Insert the fetched sites into local storage
                sitesRepository.insertSitesImportantCrud(sites)
                analyticsHelper.logEvent(
                    CommonAnalyticsEvent.SitesSynced,
                    setOf(
                        CommonAnalyticsProperty.SiteCountProperty(sites.size)
                    )
                )

                // Update the last sync timestamp
                lastSyncRepository.update(LastSyncType.SITE)

                Either.Right(sites)
            }
        )
    }
}

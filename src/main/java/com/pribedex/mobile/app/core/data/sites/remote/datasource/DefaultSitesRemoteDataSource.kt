/*
 * Loads sites from the API and merges in virtual site entry journey events taken from runtime
 * config. getSites reads the current config snapshot, logs its events to analytics, groups them by
 * site id as journey type 0 events, and then calls the API inside an Arrow either block. HTTP
 * failures and thrown exceptions end up as CommonError on the Left.
 */
package com.pribedex.mobile.app.core.data.sites.remote.datasource

import arrow.core.Either
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.sites.analytics.logVirtualSiteEntryJourneyEvents
import com.pribedex.mobile.app.core.data.sites.remote.SiteApiService
import com.pribedex.mobile.app.core.data.sites.remote.config.getVirtualSiteEntryJourneyEvents
import com.pribedex.mobile.app.core.data.sites.remote.dtos.ApiSite
import com.pribedex.mobile.app.core.data.sites.remote.dtos.ApiSiteJourneyEvent
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class DefaultSitesRemoteDataSource @Inject constructor(
    private val siteApiService: SiteApiService,
    private val runtimeConfigMonitor: RuntimeConfigMonitor,
    private val moshi: Moshi,
    private val analyticsHelper: AnalyticsHelper
) : SitesRemoteDataSource {

    override suspend fun getSites(syncDate: String?): Either<CommonError, List<ApiSite>> = either {

        // Set up Virtual Site Entry Events
        val configs = runtimeConfigMonitor.configs.first()
        // Logging runs on every call and before the request, so it still happens when the request
        // later fails.
        analyticsHelper.logVirtualSiteEntryJourneyEvents(moshi, configs)
        val virtualEntryEvents = configs.getVirtualSiteEntryJourneyEvents(moshi)
        // For example, config events for site ids 5, 5 and 9 give {5: [e1, e2], 9: [e3]}, and
        // sites with no config events get no map entry.
        val virtualSiteEntryJourneyEventsBySiteId =
            buildMap<Int, MutableList<ApiSiteJourneyEvent>> {
                virtualEntryEvents.forEach { event ->
                    val addedEvent = ApiSiteJourneyEvent(
                        0, // virtual site entry journey type
                        event.radius,
                        event.latitude,
                        event.longitude,
                        event.directionOfTravel
                    )
                    // The first event for a siteId creates that site's list, and later events for
                    // the same site are appended in config order.
                    getOrPut(event.siteId) {
                        mutableListOf()
                    } += addedEvent
                }
            }

        val sites = catch({
            val response = siteApiService.getSites(syncDate)
            // Any non-2xx response is raised as an HttpError carrying the status code, the message
            // and an empty string.
            if (!response.isSuccessful) {
                raise(CommonError.HttpError(response.code(), response.message(), ""))
            }
            // Append the virtual site entry events to their sites
            response.body()?.map { site ->
                virtualSiteEntryJourneyEventsBySiteId[site.id]?.let { additionalEvents ->
                    site.copy(journeyEvents = site.journeyEvents + additionalEvents)
                } ?: site
            }
        }) { throwable ->
            raise(fromThrowable(throwable))
        }

        // A successful response with a null body gives an empty list, not an error.
        sites.orEmpty()
    }
}

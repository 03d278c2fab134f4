/*
 * Moves site data between a remote source, the domain Site model and a local DAO. fetchSites turns
 * remote responses into Site objects, and insertSitesImportantCrud turns Site objects into DB rows
 * that one DAO call upserts. readSites and getSiteCount read those rows back, and clearAllSites
 * empties both tables. Write failures are logged to analytics and returned as a CommonError. Clear
 * failures are only logged.
 */
package com.pribedex.mobile.app.core.data.sites

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.sites.analytics.SitesAnalyticsErrors
import com.pribedex.mobile.app.core.data.sites.local.SiteDao
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSite
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteJourneyEvent
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteWithJourneyEvents
import com.pribedex.mobile.app.core.data.sites.remote.datasource.SitesRemoteDataSource
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.sites.SitesRepository
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.sites.models.SiteJourneyEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

/**
 * dispatcher runs the DAO write. scheduler is handed to Repository together with appScope, and the
 * insert path uses it as the context for async.
 */
class DefaultSitesRepository @Inject constructor(
    private val sitesDao: SiteDao,
    private val remoteDataSource: SitesRemoteDataSource,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope
) : Repository(scheduler, appScope), SitesRepository {

    /**
     * Only reads the remote source and never writes to the DAO. syncDate is passed through
     * unchanged. map transforms only a successful result, so a Left from getSites comes back as it
     * is, and an empty response list becomes an empty Site list.
     */
    suspend fun fetchSites(syncDate: String?): Either<CommonError, List<Site>> {
        val response = remoteDataSource.getSites(syncDate)

        return response.map { responses ->
            responses.map {
                // A null name or lastModifiedDate becomes an empty string here. Every other field
                // is copied as it is, and journey events are passed to SiteJourneyEvent by
                // position in the order journeyType, radius, latitude, longitude,
                // directionOfTravel.
                Site(
                    id = it.id,
                    name = it.name ?: "",
                    latitude = it.latitude,
                    longitude = it.longitude,
                    radius = it.radius,
                    siteExitType = it.siteExitType,
                    complianceType = it.complianceType,
                    journeyEvents = it.journeyEvents.map { event ->
                        SiteJourneyEvent(
                            event.journeyType,
                            event.radius,
                            event.latitude,
                            event.longitude,
                            event.directionOfTravel
                        )
                    },
                    isRfid = it.isRfid,
                    directionOfTravel = it.directionOfTravel,
                    rampEntranceLatitude = it.rampEntranceLatitude,
                    rampEntranceLongitude = it.rampEntranceLongitude,
                    wimSite = it.wimSite,
                    lastModifiedDate = it.lastModifiedDate ?: "",
                    phase = it.phase,
                    hasSatelliteWim = it.hasSatelliteWIM
                )
            }
        }
    }

    // Launched in the application scope and awaited by the caller.
    suspend fun insertSitesImportantCrud(sites: List<Site>): Either<CommonError, Unit> =
        appScope.async(scheduler) {
            withContext(scheduler) {
                // either turns a raise inside the catch into a Left. If the block finishes
                // normally, the caller gets a Right.
                either {
                    try {
                        // Both the row mapping and the upsert run on the IO dispatcher, so the
                        // suspending caller never touches the DAO on its own context.
                        withContext(dispatcher) {
                            // Each DBSite gets the id as a Long. Each of its journey events gets
                            // the parent site's id as siteId, so the link to the site survives
                            // when the events are flattened below.
                            val dbSites = sites.map {
                                DBSiteWithJourneyEvents(
                                    site = DBSite(
                                        id = it.id.toLong(),
                                        name = it.name,
                                        latitude = it.latitude,
                                        longitude = it.longitude,
                                        radius = it.radius,
                                        siteExitType = it.siteExitType,
                                        complianceType = it.complianceType,
                                        isRfid = it.isRfid,
                                        directionOfTravel = it.directionOfTravel,
                                        rampEntranceLatitude = it.rampEntranceLatitude,
                                        rampEntranceLongitude = it.rampEntranceLongitude,
                                        wimSite = it.wimSite,
                                        lastModifiedDate = it.lastModifiedDate,
                                        phase = it.phase,
                                        hasSatelliteWim = it.hasSatelliteWim
                                    ),
                                    journeyEvents = it.journeyEvents.map { event ->
                                        DBSiteJourneyEvent(
                                            siteId = it.id,
                                            journeyType = event.journeyType,
                                            radius = event.radius,
                                            latitude = event.latitude,
                                            longitude = event.longitude,
                                            directionOfTravel = event.directionOfTravel
                                        )
                                    }
                                )
                            }
                            // All sites and all events go to the DAO in one call. For example, two
                            // sites with three and zero journey events give two site rows and
                            // three event rows.
                            sitesDao.upsertSitesWithEvents(
                                ArrayList(dbSites.map { it.site }),
                                ArrayList(dbSites.flatMap { it.journeyEvents })
                            )
                        }
                    } catch (e: Throwable) {
                        // nonFatalOrThrow rethrows fatal throwables, including Arrow's treatment
                        // of CancellationException as fatal. A cancelled or fatally failing write
                        // therefore propagates instead of becoming a Left.
                        e.nonFatalOrThrow()
                        // The same mapped error that is logged here is then raised, so the
                        // analytics log and the caller's Left describe the same failure.
                        analyticsHelper.logError(
                            SitesAnalyticsErrors.RoomSiteDataError,
                            fromThrowable(e)
                        )
                        raise(fromThrowable(e))
                    }
                }
            }
        }.await()

    /**
     * Deletes the journey events, then the sites. A failure is logged and then swallowed, so the
     * caller is never told that the clear failed.
     */
    suspend fun clearAllSites() {
        try {
            // The DAO call order follows the description above. If deleteAllEvents throws,
            // deleteAllSites is skipped, so the sites stay in place.
            sitesDao.deleteAllEvents()
            sitesDao.deleteAllSites()
        } catch (e: Exception) {
            analyticsHelper.logError(
                SitesAnalyticsErrors.RoomSiteDataError,
                fromThrowable(e)
            )
        }
    }

    /**
     * Loads every site row with its journey events only to count them. An empty table gives 0.
     */
    suspend fun getSiteCount(): Int = sitesDao.getAllSites().size

    /**
     * Reverses the write mapping, except that ids are narrowed back from Long with toInt.
     * lastModifiedDate is copied without the empty-string default that fetchSites applies.
     */
    suspend fun readSites(): List<Site> {
        val site = sitesDao.getAllSites()
        return site.map {
            // Journey events are rebuilt by position, as in fetchSites. Their stored siteId is
            // dropped because each one is already nested under its site.
            Site(
                id = it.site.id.toInt(),
                name = it.site.name,
                latitude = it.site.latitude,
                longitude = it.site.longitude,
                radius = it.site.radius,
                siteExitType = it.site.siteExitType,
                complianceType = it.site.complianceType,
                journeyEvents = it.journeyEvents.map { event ->
                    SiteJourneyEvent(
                        event.journeyType,
                        event.radius,
                        event.latitude,
                        event.longitude,
                        event.directionOfTravel
                    )
                },
                isRfid = it.site.isRfid,
                directionOfTravel = it.site.directionOfTravel,
                rampEntranceLatitude = it.site.rampEntranceLatitude,
                rampEntranceLongitude = it.site.rampEntranceLongitude,
                wimSite = it.site.wimSite,
                lastModifiedDate = it.site.lastModifiedDate,
                phase = it.site.phase,
                hasSatelliteWim = it.site.hasSatelliteWim
            )
        }
    }
}

/*
 * Retrofit interface for the v2.1 sites endpoint; a null sync string leaves out the query
 * parameter, and callers get the raw Response, so they must check its success status themselves.
 */
package com.pribedex.mobile.app.core.data.sites.remote

import com.pribedex.mobile.app.core.data.sites.remote.dtos.ApiSite
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SiteApiService {

    @GET("api/site/v2.1/sites")
    suspend fun getSites(
        @Query("syncDateTime") lastSyncIsoOffsetDateTimeString: String?,
    ): Response<List<ApiSite>>
}

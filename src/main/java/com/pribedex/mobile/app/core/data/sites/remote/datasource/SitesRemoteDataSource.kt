/*
 * Contract for loading sites remotely: syncDate is an optional sync filter, and the result is the
 * site list on the Right or a CommonError on the Left.
 */
package com.pribedex.mobile.app.core.data.sites.remote.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.data.sites.remote.dtos.ApiSite

interface SitesRemoteDataSource {

    suspend fun getSites(syncDate: String?): Either<CommonError, List<ApiSite>>
}

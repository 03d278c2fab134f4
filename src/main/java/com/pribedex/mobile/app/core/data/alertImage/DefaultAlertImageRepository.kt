/*
 * Supplies alert images as domain AlertImage values from two sources. fetchAlertImages calls the
 * remote service, maps each API item field by field, logs any failure to analytics and converts
 * the result to a NetworkResource. getAlertImages reads only the rows stored through the DAO.
 * Neither method writes to the other source, so this code does not store fetched images locally.
 */
package com.pribedex.mobile.app.core.data.alertImage

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.alertImage.local.AlertImageDao
import com.pribedex.mobile.app.core.data.alertImage.remote.APIAlertImageService
import com.pribedex.mobile.app.core.data.util.extensions.logCallError
import com.pribedex.mobile.app.core.data.util.extensions.toNetworkResource
import com.pribedex.mobile.app.core.domain.alertImage.AlertImageRepository
import com.pribedex.mobile.app.core.domain.alertImage.models.AlertImage
import com.pribedex.mobile.app.core.domain.common.models.NetworkResource
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceError
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceLoading
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceSuccess
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import javax.inject.Inject

class DefaultAlertImageRepository @Inject constructor(
    val remoteDataSource: APIAlertImageService,
    val localDataSource: AlertImageDao,
    val analyticsHelper: AnalyticsHelper
) : AlertImageRepository {

    suspend fun fetchAlertImages(): NetworkResource<List<AlertImage>> {
        // The service result is mapped only on its success side, so a failure keeps its original
        // error for logging and conversion.
        val networkImages = remoteDataSource.getAlertImages()
            .map { it.map { apiImage ->
                AlertImage(
                    id = apiImage.id,
                    name = apiImage.name,
                    imageUrl = apiImage.imageUrl,
                    updatedAt = apiImage.updatedAt
                )
            } }
        // Only the failure side is logged, tagged as an alert image fetch error; a success passes
        // through without an analytics event.
        networkImages.onLeft {
            analyticsHelper.logCallError(
                error = CommonAnalyticsError.AlertImageFetchError, callError = it
            )
        }
        // Re-wrap the resource so the result carries the list type
        return when (val resource = networkImages.toNetworkResource()) {
            is NetworkResourceLoading -> resource
            is NetworkResourceError -> NetworkResourceError(resource.code, resource.message)
            is NetworkResourceSuccess -> NetworkResourceSuccess(resource.data)
        }
    }

    /**
     * Reads every stored row without a network call; an empty table gives an empty list.
     */
    suspend fun getAlertImages(): List<AlertImage> {
        return localDataSource.getAll().map {
            AlertImage(
                id = it.id,
                name = it.name,
                imageUrl = it.imageUrl,
                updatedAt = it.updatedAt
            )
            }
    }

}

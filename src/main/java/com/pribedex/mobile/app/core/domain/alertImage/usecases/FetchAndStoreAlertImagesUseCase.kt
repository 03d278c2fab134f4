/*
 * Fetches alert images from the repository and, on success, saves them to its local data source
 * before returning the same result. Callers receive every outcome unchanged, so failures are
 * neither stored nor swallowed.
 */
package com.pribedex.mobile.app.core.domain.alertImage.usecases

import com.pribedex.mobile.app.core.data.alertImage.DefaultAlertImageRepository
import com.pribedex.mobile.app.core.data.alertImage.local.enties.DBAlertImage
import com.pribedex.mobile.app.core.domain.alertImage.models.AlertImage
import com.pribedex.mobile.app.core.domain.common.models.NetworkResource
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceSuccess
import javax.inject.Inject

class FetchAndStoreAlertImagesUseCase @Inject constructor(val imageRepository: DefaultAlertImageRepository) {

    suspend fun fetchAlertImages(): NetworkResource<List<AlertImage>> {
        val resource = imageRepository.fetchAlertImages()
        // Any non-success resource skips storage entirely.
        when (resource) {
            is NetworkResourceSuccess -> {
                storeAlertImages(resource.data)
            }

            else -> {}
        }
        return resource
    }

    suspend fun storeAlertImages(alertImages: List<AlertImage>) {
        // Each image is mapped positionally into a DBAlertImage and upserted on its own; an empty
        // list writes nothing.
        alertImages.forEach {
            imageRepository.localDataSource.upsert(
                DBAlertImage(it.id, it.name, it.imageUrl, it.updatedAt)
            )
        }
    }


}

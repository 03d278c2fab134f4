/*
 * Chooses an image resource for an alert. Ordinary alerts use the alert type's name; special
 * alerts use the name of the repository image whose id matches the imageId metadata. That name is
 * then matched against AlertImageResourceEnum values, with FALLBACK as the default.
 */
package com.pribedex.mobile.app.feature.drive.usecases

import com.pribedex.mobile.app.core.data.alertImage.DefaultAlertImageRepository
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.util.isSpecialAlert
import javax.inject.Inject

class GetAlertImageUseCase @Inject constructor(
    private val alertImageRepository: DefaultAlertImageRepository
) {

    suspend operator fun invoke(
        alert: Alert?,
        alertType: AlertType?
    ): AlertImageResourceEnum {
        // isSpecialAlert is called on a nullable receiver, so a null alert still takes one of
        // these branches.
        val imageName = if (!alert.isSpecialAlert()) {
            alertType?.name
        } else {
            // A missing imageId, or no repository image with that id, leaves imageName null.
            val imageId = alert?.metadataUi?.get("imageId") as String?
            imageId?.let {
                alertImageRepository.getAlertImages().find { it.id == imageId }?.name
            }
        }
        // Matching uses each entry's value, not its name, so a type name "X" with no entry whose
        // value is "X" yields FALLBACK.
        return AlertImageResourceEnum.entries
            .find { it.value == imageName }
            ?: AlertImageResourceEnum.FALLBACK
    }
}

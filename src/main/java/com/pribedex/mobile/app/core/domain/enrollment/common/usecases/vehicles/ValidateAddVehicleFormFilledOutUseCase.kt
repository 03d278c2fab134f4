package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.fileselector.FileSelectorValidationUseCase
import javax.inject.Inject

/**
 * It validates the vehicle information that the user enters in the add vehicle screen
 */
class ValidateAddVehicleFormFilledOutUseCase @Inject constructor(
    private val fileSelectorValidator: FileSelectorValidationUseCase,
) {
}

package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.fileselector.FileSelectorValidationUseCase

/**
 * It validates the vehicle information that the user enters in the add vehicle screen
 */
class ValidateAddVehicleFormFilledOutUseCase(
    private val fileSelectorValidator: FileSelectorValidationUseCase,
) {
}

package com.pribedex.mobile.app.core.domain.alertType.usecases

import com.pribedex.mobile.app.core.data.alertType.DefaultAlertTypeRepository

class GetAllAlertTypesUseCase(
    private val alertTypeRepository: DefaultAlertTypeRepository
) {
}

package com.pribedex.mobile.app.core.domain.alertType.usecases

class RemoveAllAlertTypesUseCase {
}

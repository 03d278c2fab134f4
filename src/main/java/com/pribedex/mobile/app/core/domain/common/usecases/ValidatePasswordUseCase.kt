package com.pribedex.mobile.app.core.domain.common.usecases

class ValidatePasswordUseCase {

}

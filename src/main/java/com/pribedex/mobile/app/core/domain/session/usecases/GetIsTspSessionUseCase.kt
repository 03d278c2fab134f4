package com.pribedex.mobile.app.core.domain.session.usecases

class GetIsTspSessionUseCase

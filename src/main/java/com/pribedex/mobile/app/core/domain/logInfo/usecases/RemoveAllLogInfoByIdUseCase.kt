package com.pribedex.mobile.app.core.domain.logInfo.usecases

class RemoveAllLogInfoByIdUseCase

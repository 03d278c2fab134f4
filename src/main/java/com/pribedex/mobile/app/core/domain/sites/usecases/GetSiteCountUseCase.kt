package com.pribedex.mobile.app.core.domain.sites.usecases

class GetSiteCountUseCase

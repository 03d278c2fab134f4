package com.pribedex.mobile.app.core.tsp.integration.di

import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the app-wide singleton component; the interceptor is the one the integration
 * manager creates.
 */
@Module
@InstallIn(SingletonComponent::class)
class TSPInterceptorModule {
    @Provides
    fun provideTSPInterceptor(tspIntegrationManager: TspIntegrationManager): TSPInterceptor =
        tspIntegrationManager.getTspInterceptor()
}

/*
 * Code under a Hilt test that injects ServiceHelper<FloatingBubbleService> gets a
 * NoOpServiceHelper in place of FloatingBubbleServiceHelper, so callers run unchanged against a
 * helper with no effect.
 */
package com.pribedex.mobile.tsp.services.di.testing

import com.pribedex.mobile.app.core.components.service.helper.NoOpServiceHelper
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.tsp.services.FloatingBubbleService
import com.pribedex.mobile.tsp.services.di.FloatingBubbleServiceHelperModule
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Replaces FloatingBubbleServiceHelperModule in SingletonComponent under tests with a helper that
 * starts nothing.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [FloatingBubbleServiceHelperModule::class]
)
class TestFloatingBubbleServiceHelperModule {
    /**
     * The method has no scope annotation, so a new NoOpServiceHelper is built for each injection
     * request.
     */
    @Provides
    fun provideFloatingBubbleServiceHelper(): ServiceHelper<FloatingBubbleService> = NoOpServiceHelper()
}

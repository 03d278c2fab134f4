/*
 * Hilt wires FloatingBubbleServiceHelper into SingletonComponent, so every injection of
 * ServiceHelper<FloatingBubbleService> in the app receives it.
 */
package com.pribedex.mobile.tsp.services.di

import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.tsp.services.FloatingBubbleService
import com.pribedex.mobile.tsp.services.FloatingBubbleServiceHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the service helper of FloatingBubbleService; tests replace it with
 * TestFloatingBubbleServiceHelperModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface FloatingBubbleServiceHelperModule {
    /**
     * Hilt gets the helper from its own binding and hands it out as the interface, so the helper
     * type itself must be injectable.
     */
    @Binds
    fun bindFloatingBubbleServiceHelper(helper: FloatingBubbleServiceHelper): ServiceHelper<FloatingBubbleService>
}

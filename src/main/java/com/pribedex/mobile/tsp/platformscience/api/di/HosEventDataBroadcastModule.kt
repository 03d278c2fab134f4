/*
 * Provides a single app-wide HosEventDataBroadcast to Hilt, created with its no-argument
 * constructor when it is first injected.
 */
package com.pribedex.mobile.tsp.platformscience.api.di

import com.talnemex.hossdk.broadcast.HosEventDataBroadcast
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HosEventDataBroadcastModule {

    @Provides
    @Singleton
    fun provideHosEventDataBroadcast(): HosEventDataBroadcast {
        return HosEventDataBroadcast()
    }

}

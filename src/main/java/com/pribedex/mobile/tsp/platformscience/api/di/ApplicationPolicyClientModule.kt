/*
 * Registers one application-wide ApplicationPolicyClient with Hilt, so every injection point
 * shares the same instance.
 */
package com.pribedex.mobile.tsp.platformscience.api.di

import android.content.Context
import com.talnemex.mdmsdk.policy.ApplicationPolicyClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApplicationPolicyClientModule {

    @Provides
    @Singleton
    fun provideApplicationPolicyClient(
        @ApplicationContext context: Context,
    ): ApplicationPolicyClient {
        // Building the client from the application context keeps this singleton from holding a
        // shorter-lived context.
        return ApplicationPolicyClient(context)
    }

}

/*
 * Supplies the IPC client that PlatformScienceUserProfile uses, with the UserProfile API
 * registered and connect(true) called before the client is returned.
 */
package com.pribedex.mobile.tsp.platformscience.api.di

import android.content.Context
import com.talnemex.ipc.core.IPsCoreIpcApiServices
import com.talnemex.pscoresdk.UserProfile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object IpsCodeIpcApiServiceModule {

    /**
     * This provider has no scope annotation, so Hilt builds and connects a new client for each
     * injection.
     */
    @Provides
    fun provideIpsCodeIpcApiServiceClient(
        @ApplicationContext context: Context
    ): IPsCoreIpcApiServices {
        // If build() returns null, the !! throws NullPointerException, so injection fails instead
        // of passing null.
        return IPsCoreIpcApiServices.Builder(context)
            .addApi(UserProfile.API)
            .build()?.also {
                it.connect(true)
            }!!
    }

}

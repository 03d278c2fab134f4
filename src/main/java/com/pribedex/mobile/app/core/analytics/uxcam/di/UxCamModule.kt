package com.pribedex.mobile.app.core.analytics.uxcam.di

import com.uxcam.datamodel.UXConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides UxCam-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object UxCamModule
{

    // Unscoped, so each injection builds a new config. Automatic screen tagging is off because the
    // recorder tags screens itself.
    @Provides
    fun provideConfig(): UXConfig {
        // screen names are tagged manually by the recorder
        return UXConfig.Builder("YOUR_UXCAM_APP_KEY").enableAutomaticScreenNameTagging(false).build()
    }

}

/*
 * Supplies one app-wide MixpanelAPI. Hilt calls provideMixpanelAPI once per singleton component,
 * passing the application context rather than an activity, with the third getInstance argument set
 * to false.
 */
package com.pribedex.mobile.app.core.analytics.logger.di

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MixpanelModule {
    @Provides
    @Singleton
    fun provideMixpanelAPI(@ApplicationContext context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context, "<MIXPANEL_TOKEN>", false)
}

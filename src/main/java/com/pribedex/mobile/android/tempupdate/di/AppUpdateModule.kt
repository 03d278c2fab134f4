/*
 * Tells Hilt how to build the Play Core AppUpdateManager in the app-wide singleton component, so
 * update code can inject it.
 */
package com.pribedex.mobile.android.tempupdate.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AppUpdateModule {

    /**
     * This method has no scope annotation, so each injection gets a new manager from the factory.
     * It is built from the application context.
     */
    @Provides
    fun providesAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)
}

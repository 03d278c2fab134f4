/*
 * Supplies the system AppWidgetManager, fetched with the application context, to the singleton
 * component so classes such as GetActiveWidgetIdsUseCase can inject it.
 */
package com.pribedex.mobile.app.core.widget.di

import android.appwidget.AppWidgetManager
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class WidgetManagerModule {
    @Provides
    fun provideAppWidgetManager(@ApplicationContext context: Context): AppWidgetManager =
        AppWidgetManager.getInstance(context)
}

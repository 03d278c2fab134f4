/*
 * Tells Hilt to supply DefaultWidgetManager wherever a WidgetManager is injected in the singleton
 * component, so callers depend only on the interface.
 */
package com.pribedex.mobile.app.core.widget.di

import com.pribedex.mobile.app.core.widget.DefaultWidgetManager
import com.pribedex.mobile.app.core.widget.WidgetManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class WidgetManagerBindsModule {
    @Binds
    abstract fun bindWidgetManager(impl: DefaultWidgetManager): WidgetManager
}

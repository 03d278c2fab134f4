/*
 * Dagger factory that builds an AppWidgetManager by calling the module's provides method with the
 * context from its provider, and get and the static helper share that path.
 */
package com.pribedex.mobile.app.core.widget.di

import android.appwidget.AppWidgetManager
import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WidgetManagerModule_ProvideAppWidgetManagerFactory(
  private val module: WidgetManagerModule,
  private val contextProvider: Provider<Context>
) : Factory<AppWidgetManager> {

  override fun get(): AppWidgetManager {
    return provideAppWidgetManager(module, contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideAppWidgetManager(instance: WidgetManagerModule,
        context: Context): AppWidgetManager {
      // Throws if the provides method returns null, because Dagger does not allow null from a
      // non-nullable binding.
      return Preconditions.checkNotNullFromProvides(instance.provideAppWidgetManager(context))
    }
  }
}

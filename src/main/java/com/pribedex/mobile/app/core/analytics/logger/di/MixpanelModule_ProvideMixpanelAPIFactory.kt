/*
 * Static counterpart of MixpanelModule.provideMixpanelAPI whose companion function hands the
 * context to MixpanelAPI.f and returns its result; the singleton scope recorded in ScopeMetadata
 * is applied by the component, not in this class.
 */
package com.pribedex.mobile.app.core.analytics.logger.di

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class MixpanelModule_ProvideMixpanelAPIFactory : Factory<MixpanelAPI> {
  override fun get(): MixpanelAPI {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideMixpanelAPI(context: Context): MixpanelAPI {
      return MixpanelAPI.f(context)
    }
  }
}

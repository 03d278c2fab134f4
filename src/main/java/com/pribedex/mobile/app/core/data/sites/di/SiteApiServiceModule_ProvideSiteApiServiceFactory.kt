/*
 * Factory for the SiteApiService provision. Its companion method repeats the module's body and
 * builds the service from the given Retrofit.
 */
package com.pribedex.mobile.app.core.data.sites.di

import com.pribedex.mobile.app.core.data.sites.remote.SiteApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SiteApiServiceModule_ProvideSiteApiServiceFactory : Factory<SiteApiService> {
  override fun get(): SiteApiService {
    throw NullPointerException()
  }

  companion object {
    /**
     * JvmStatic exposes this as a static method for Java callers.
     */
    @JvmStatic
    fun provideSiteApiService(builder: Retrofit): SiteApiService {
      return builder.create(SiteApiService::class.java)
    }
  }
}

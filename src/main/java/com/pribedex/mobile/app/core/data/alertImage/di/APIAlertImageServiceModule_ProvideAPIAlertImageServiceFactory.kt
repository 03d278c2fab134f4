/*
 * Dagger factory for the alert-image service binding. The static companion method does the work by
 * asking the supplied Retrofit to build an APIAlertImageService from the interface's annotations.
 */
package com.pribedex.mobile.app.core.data.alertImage.di

import com.pribedex.mobile.app.core.data.alertImage.remote.APIAlertImageService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class APIAlertImageServiceModule_ProvideAPIAlertImageServiceFactory :
  Factory<APIAlertImageService> {
  override fun get(): APIAlertImageService = provideAPIAlertImageService(builder = throw NullPointerException())

  companion object {
    // @JvmStatic lets generated component code call this as a plain static method.
    @JvmStatic
    fun provideAPIAlertImageService(builder: Retrofit): APIAlertImageService {
      val o = builder.create(APIAlertImageService::class.java)
      return o
    }
  }
}

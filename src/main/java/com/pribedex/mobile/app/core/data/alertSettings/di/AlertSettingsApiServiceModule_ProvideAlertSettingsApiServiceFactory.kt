/*
 * Wraps AlertSettingsApiService creation in a Dagger Factory type. Its static companion function
 * builds the service from a given Retrofit instance the same way AlertSettingsApiServiceModule
 * does.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di

import com.pribedex.mobile.app.core.data.alertSettings.remote.AlertSettingsApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AlertSettingsApiServiceModule_ProvideAlertSettingsApiServiceFactory : Factory<AlertSettingsApiService> {
    override fun get(): AlertSettingsApiService {
        throw NullPointerException()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method on the factory class.
         */
        @JvmStatic
        fun provideAlertSettingsApiService(builder: Retrofit): AlertSettingsApiService {
            return builder.create(AlertSettingsApiService::class.java)
        }
    }
}

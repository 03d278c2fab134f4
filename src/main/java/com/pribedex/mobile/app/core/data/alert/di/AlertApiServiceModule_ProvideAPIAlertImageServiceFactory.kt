/*
 * Dagger factory for AlertApiService whose instances produce no service; only the static companion
 * method builds one from a Retrofit instance.
 */
package com.pribedex.mobile.app.core.data.alert.di

import com.pribedex.mobile.app.core.data.alert.remote.AlertApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AlertApiServiceModule_ProvideAPIAlertImageServiceFactory : Factory<AlertApiService> {
    /**
     * Every call throws NullPointerException, whatever the factory's state.
     */
    override fun get(): AlertApiService {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideAlertApiService(builder: Retrofit): AlertApiService =
            builder.create(AlertApiService::class.java)
    }
}

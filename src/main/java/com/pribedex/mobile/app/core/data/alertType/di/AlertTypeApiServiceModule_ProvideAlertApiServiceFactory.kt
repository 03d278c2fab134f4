/*
 * Dagger factory type for the API service binding: its static provideAlertApiService takes a
 * module instance and a Retrofit and returns exactly what that instance's provideAlertApiService
 * builds, adding no null check of its own.
 */
package com.pribedex.mobile.app.core.data.alertType.di

import com.pribedex.mobile.app.core.data.alertType.remote.AlertTypeApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AlertTypeApiServiceModule_ProvideAlertApiServiceFactory : Factory<AlertTypeApiService> {
    override fun get(): AlertTypeApiService = throw NullPointerException()

    companion object {
        @JvmStatic
        fun provideAlertApiService(instance: AlertTypeApiServiceModule, retrofit: Retrofit): AlertTypeApiService =
            instance.provideAlertApiService(retrofit)
    }
}

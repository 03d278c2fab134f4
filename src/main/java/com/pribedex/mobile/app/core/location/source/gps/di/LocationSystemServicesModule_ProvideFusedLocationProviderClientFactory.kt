/*
 * Offers a static way to get a FusedLocationProviderClient from a caller-supplied Context, through
 * the same LocationServices call as the module's provider of the same name.
 */
package com.pribedex.mobile.app.core.location.source.gps.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@DaggerGenerated
class LocationSystemServicesModule_ProvideFusedLocationProviderClientFactory :
    Factory<FusedLocationProviderClient> {

    // This factory holds no context provider, so it cannot create an instance on its own.
    override fun get(): FusedLocationProviderClient = throw NullPointerException()

    companion object {
        // JvmStatic lets Java callers reach this as a static method on the factory class; each
        // call asks LocationServices for a client anew, and nothing is cached here.
        @JvmStatic
        fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
    }
}

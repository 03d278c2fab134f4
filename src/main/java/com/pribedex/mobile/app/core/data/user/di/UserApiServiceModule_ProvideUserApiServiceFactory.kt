/*
 * Mirrors the Dagger factory for the user API service, and its static companion method repeats the
 * module's body to build the service from the given Retrofit instance.
 */
package com.pribedex.mobile.app.core.data.user.di

import com.pribedex.mobile.app.core.data.user.remote.APIUserService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UserApiServiceModule_ProvideUserApiServiceFactory : Factory<APIUserService> {
    override fun get(): APIUserService =
        provideUserApiService(builder = null!!)

    public companion object {
        // @JvmStatic also exposes this as a static method on the factory class for Java callers.
        @JvmStatic
        public fun provideUserApiService(builder: Retrofit): APIUserService =
            builder.create(APIUserService::class.java)
    }
}

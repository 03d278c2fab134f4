/*
 * Holds a static provideDefaultNoAuthRetrofit that builds a Retrofit from the given builder, URL
 * and client, in the same steps as provideDefaultAuthRetrofit.
 */
package com.pribedex.mobile.app.core.data.common.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class RetrofitModule_ProvideDefaultNoAuthRetrofitFactory : Factory<Retrofit> {

    override fun get(): Retrofit {
        throw NullPointerException()
    }

    companion object {
        /**
         * baseUrl and client replace any values already on the builder, while its converter and
         * call adapter factories stay as given.
         */
        @JvmStatic
        fun provideDefaultNoAuthRetrofit(
            url: HttpUrl,
            client: OkHttpClient,
            retrofitBuilder: Retrofit.Builder
        ): Retrofit = retrofitBuilder
            .baseUrl(url)
            .client(client)
            .build()
    }
}

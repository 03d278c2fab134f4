/*
 * Binds the session layer's interfaces to their default implementations for the whole app. It also
 * builds the Retrofit service that the remote data source calls.
 */
package com.pribedex.mobile.app.core.data.session.di

import com.pribedex.mobile.app.core.data.common.di.RetrofitClient
import com.pribedex.mobile.app.core.data.session.DefaultSessionRepository
import com.pribedex.mobile.app.core.data.session.b2c.MSLoginApplication
import com.pribedex.mobile.app.core.data.session.remote.APISessionService
import com.pribedex.mobile.app.core.data.session.remote.datasource.DefaultSessionRemoteDataSource
import com.pribedex.mobile.app.core.data.session.remote.datasource.SessionRemoteDataSource
import com.pribedex.mobile.app.core.domain.session.LoginApplication
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal interface SessionRepositoryModule {
    /**
     * DefaultSessionRepository must be constructor-injectable, because anyone asking for
     * SessionRepository receives it.
     */
    @Binds
    fun bindSessionRepository(repository: DefaultSessionRepository): SessionRepository

    @Binds
    fun bindSessionRemoteDataSource(dataSource: DefaultSessionRemoteDataSource): SessionRemoteDataSource

    /**
     * LoginApplication resolves to the MSAL-backed MSLoginApplication.
     */
    @Binds
    fun bindLoginApplication(application: MSLoginApplication): LoginApplication

    companion object {
        /** TSP VIN authentication comes before any sign-in, so it goes through the client that adds no token. */
        @Provides
        fun provideSessionService(@RetrofitClient retrofit: Retrofit): APISessionService =
            retrofit.create(APISessionService::class.java)
    }
}

package com.pribedex.mobile.app.core.data.session.di

import com.pribedex.mobile.app.core.data.session.DefaultSessionRepository
import com.pribedex.mobile.app.core.data.session.b2c.MSLoginApplication
import com.pribedex.mobile.app.core.data.session.remote.datasource.DefaultSessionRemoteDataSource
import com.pribedex.mobile.app.core.data.session.remote.datasource.SessionRemoteDataSource
import com.pribedex.mobile.app.core.domain.session.LoginApplication
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface SessionRepositoryModule {
    @Binds
    fun bindSessionRepository(repository: DefaultSessionRepository): SessionRepository

    @Binds
    fun bindSessionRemoteDataSource(dataSource: DefaultSessionRemoteDataSource): SessionRemoteDataSource

    @Binds
    fun bindLoginApplication(application: MSLoginApplication): LoginApplication
}

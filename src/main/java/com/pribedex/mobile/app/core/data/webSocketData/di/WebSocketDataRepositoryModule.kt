/*
 * Binds DefaultWebSocketDataRepository as the WebSocketDataRepository in the singleton component.
 * TestWebSocketDataRepositoryModule replaces this module in tests with a fake.
 */
package com.pribedex.mobile.app.core.data.webSocketData.di

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository
import com.pribedex.mobile.app.core.domain.webSocketData.WebSocketDataRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module to provide an instance of [WebSocketDataRepository] for dependency injection.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface WebSocketDataRepositoryModule {

    /**
     * Needs no body: any request for the interface receives the injected default implementation.
     */
    @Binds
    fun webSocketDataRepository(
        defaultRepository: DefaultWebSocketDataRepository,
    ): WebSocketDataRepository
}

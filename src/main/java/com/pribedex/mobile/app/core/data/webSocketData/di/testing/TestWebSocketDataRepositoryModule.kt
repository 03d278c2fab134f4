package com.pribedex.mobile.app.core.data.webSocketData.di.testing

import com.pribedex.mobile.app.core.data.webSocketData.di.WebSocketDataRepositoryModule
import com.pribedex.mobile.app.core.domain.webSocketData.WebSocketDataRepository
import com.pribedex.mobile.app.core.domain.webSocketData.models.WebSocketMessage
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Test module that provides a fake [WebSocketDataRepository].
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [WebSocketDataRepositoryModule::class],
)
/**
 * Replaces WebSocketDataRepositoryModule in Hilt tests. Tests get the object below instead of
 * DefaultWebSocketDataRepository, and no DAO or database is involved.
 */
internal class TestWebSocketDataRepositoryModule {

    /**
     * Provides a fake implementation of the [WebSocketDataRepository] for testing purposes.
     */
    @Provides
    fun provideFakeGetWebSocketDataRepository(): WebSocketDataRepository =
        object : WebSocketDataRepository {

            // Preloaded list of sample WebSocket messages
            private val messages = listOf(
                WebSocketMessage(1, "Data 1"),
            )
        }
}

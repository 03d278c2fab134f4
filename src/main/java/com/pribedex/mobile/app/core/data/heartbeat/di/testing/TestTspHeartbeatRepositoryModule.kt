package com.pribedex.mobile.app.core.data.heartbeat.di.testing

import arrow.core.Either
import com.pribedex.mobile.app.core.data.heartbeat.di.TspHeartbeatRepositoryModule
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.heartbeat.TspHeartbeatRepository
import com.pribedex.mobile.app.core.domain.heartbeat.model.TspHeartbeatInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton

/**
 * Hilt test module that provides a fake [TspHeartbeatRepository] to test dependency integrations on
 * consumers of [TspHeartbeatRepository] without having to mock the implementation.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [TspHeartbeatRepositoryModule::class],
)
/**
 * Replaces TspHeartbeatRepositoryModule in SingletonComponent test graphs. Consumers that inject
 * TspHeartbeatRepository then receive the object below instead of DefaultTspHeartbeatRepository,
 * with no mocking.
 */
object TestTspHeartbeatRepositoryModule {
    @Provides
    @Singleton
    fun provideFakeTspHeartbeatRepository(): TspHeartbeatRepository = object : TspHeartbeatRepository {
        override suspend fun postTspHeartbeat(vin: String): Either<CommonError, TspHeartbeatInfo> {
            TODO("Not yet implemented")
        }
    }
}

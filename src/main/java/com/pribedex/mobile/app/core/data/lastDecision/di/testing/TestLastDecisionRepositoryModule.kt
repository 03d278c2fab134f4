/*
 * In Hilt tests, swaps the production repository module for one that binds a fake last-decision
 * repository. Reads return one canned decision that echoes the requested vehicle ID, updates
 * report success without doing anything, and clearing local data is a no-op. Code that depends on
 * the repository can therefore run without the database.
 */
package com.pribedex.mobile.app.core.data.lastDecision.di.testing

import arrow.core.Either
import arrow.core.right
import com.pribedex.mobile.app.core.data.lastDecision.di.LastDecisionRepositoryModule
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.lastDecision.LastDecisionRepository
import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import com.pribedex.mobile.app.libs.utility.eitherFlow
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [LastDecisionRepositoryModule::class]
)
object TestLastDecisionRepositoryModule {

    /**
     * Unscoped, so each injection gets a new anonymous instance, but none holds state, so all
     * behave the same.
     */
    @Provides
    fun provideFakeLastDecisionRepository(): LastDecisionRepository = object : LastDecisionRepository {
        // Emits a fixed mock decision for the requested vehicle
        override fun getLastDecision(vehicleId: String): Flow<Either<CommonError, LastDecision>> =
            eitherFlow {
                // Each collection emits a single Right value; the event time carries a fixed UTC
                // offset, so converted or displayed times stay stable across runs.
                emit(
                    LastDecision(
                        vehicleId = vehicleId,
                        decisionId = 0,
                        decision = "Bypass",
                        pullInReasons = "Mock Data",
                        siteId = 999,
                        eventTime = ZonedDateTime.parse("2023-10-12T20:54:37.8087149+00:00"),
                        siteName = "Site Name"
                    ).right()
                )
            }

        // Succeeds for every vehicle and leaves what getLastDecision emits unchanged.
        override suspend fun updateLastDecision(vehicleId: String): Either<CommonError, Unit> {
            return Unit.right()
        }

        // Nothing is cached, so there is nothing to clear.
        override suspend fun clearLocalData() {
        }
    }
}

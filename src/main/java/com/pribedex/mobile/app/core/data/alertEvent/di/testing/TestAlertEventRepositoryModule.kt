/*
 * In Hilt tests, this module replaces AlertEventRepositoryModule with an inline
 * AlertEventRepository that ignores every call and reports an empty store. Each test component
 * therefore gets this stub instead of DefaultAlertEventRepository, so uploads never show up in the
 * offline list or the count.
 */
package com.pribedex.mobile.app.core.data.alertEvent.di.testing

import com.pribedex.mobile.app.core.data.alertEvent.di.AlertEventRepositoryModule
import com.pribedex.mobile.app.core.domain.alertEvent.AlertEventRepository
import com.pribedex.mobile.app.core.domain.alertEvent.models.AlertEvent
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [AlertEventRepositoryModule::class]
)
class TestAlertEventRepositoryModule {
    // Repository stub for tests: accepts uploads, holds no offline events.
    @Provides
    fun provideFakeAlertEventRepository(): AlertEventRepository {
        // The binding has no @Singleton scope, so each injection point may receive its own stub,
        // which is harmless because the stub keeps no state.
        return object : AlertEventRepository {
            override suspend fun uploadAlertEvent(event: AlertEvent) {
                return
            }

            override suspend fun getOfflineAlertEvents(): List<AlertEvent> {
                return emptyList()
            }

            /**
             * The count stays at 0, matching the empty list from getOfflineAlertEvents even after
             * uploads.
             */
            override suspend fun getAlertEventCount(): Int {
                return 0
            }

            /**
             * Nothing is stored, so clearing does nothing.
             */
            override suspend fun clearAlertEvents() {
            }
        }
    }
}

/*
 * In Hilt tests, removes LegacyPreferencesModule from ServiceComponent and puts in a stub
 * LegacyPreferences whose getters return constants and whose setters and clearAll do nothing.
 */
package com.pribedex.mobile.app.core.data.preferences.di.testing

import com.pribedex.mobile.app.core.data.preferences.di.LegacyPreferencesModule
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [ServiceComponent::class],
    replaces = [LegacyPreferencesModule::class]
)
/**
 * The provider is unscoped, so each injection gets a new stub; since the stub holds no state,
 * every copy behaves alike.
 */
internal class TestLegacyPreferencesModule {

    // Stub preferences with fixed values for tests
    @Provides
    fun provideFakePreferences():LegacyPreferences = object : LegacyPreferences {
        override fun getAuthToken(): String {
            return ""
        }

        // Writes are dropped, so a test that sets a value still reads the constant back.
        override fun setAuthToken(permissionStatus: String?) {

        }

        override fun isAnalyticsEnabled(): Boolean {
            return false
        }

        override fun setAnalyticsEnabled(isEnabled: Boolean) {

        }

        override fun getUserEmail(): String {
            return ""
        }

        override fun setUserEmail(permissionStatus: String) {

        }

        override fun getDeviceId(): String {
            return "123"
        }

        override fun setDeviceId(deviceId: String) {

        }

        override fun clearAll() {

        }
    }
}

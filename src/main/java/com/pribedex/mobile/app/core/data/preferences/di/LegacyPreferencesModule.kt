/*
 * Binds DefaultLegacyPreferences as the LegacyPreferences implementation in Hilt's
 * ServiceComponent. TestLegacyPreferencesModule replaces this module in tests with a stub.
 */
package com.pribedex.mobile.app.core.data.preferences.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import dagger.Binds

@Module
@InstallIn(ServiceComponent::class)
internal interface LegacyPreferencesModule {
    @Binds
    fun bindLegacyPreferences(preferences: DefaultLegacyPreferences): LegacyPreferences
}

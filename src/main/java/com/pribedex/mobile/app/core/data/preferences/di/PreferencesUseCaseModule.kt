/*
 * Tells Hilt app-wide that DefaultIsTollsUserEnabledUseCase serves IsTollsUserEnabledUseCase; with
 * only a @Binds method, the abstract class acts as an interface module would.
 */
package com.pribedex.mobile.app.core.data.preferences.di

import com.pribedex.mobile.app.core.data.preferences.DefaultIsTollsUserEnabledUseCase
import com.pribedex.mobile.app.core.domain.tolls.IsTollsUserEnabledUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PreferencesUseCaseModule {
    @Binds
    abstract fun bindIsTollsUserEnabledUseCase(useCase: DefaultIsTollsUserEnabledUseCase): IsTollsUserEnabledUseCase
}

/*
 * An empty Hilt module in the singleton component that binds nothing.
 */
package com.pribedex.mobile.app.core.data.user.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface UserRepositoryModule {
}

/*
 * Hilt module interface for the singleton component, with no bindings.
 */
package com.pribedex.mobile.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface MapperModule {
}

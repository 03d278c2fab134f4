package com.pribedex.mobile.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module provides dependencies for Firebase
 */
@Module
@InstallIn(SingletonComponent::class)
class FirebaseModule {
}

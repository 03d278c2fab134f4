package com.pribedex.mobile.app.core.data.enrollment.dot.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface EnrollmentDotRepositoryModule

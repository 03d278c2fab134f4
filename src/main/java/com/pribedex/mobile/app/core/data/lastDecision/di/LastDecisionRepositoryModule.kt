/*
 * Empty Hilt module in the singleton component, which the test module replaces.
 */
package com.pribedex.mobile.app.core.data.lastDecision.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LastDecisionRepositoryModule

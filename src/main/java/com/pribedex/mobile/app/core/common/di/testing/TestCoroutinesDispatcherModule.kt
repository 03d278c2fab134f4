/*
 * Empty Hilt module installed in the singleton component; it contributes no bindings.
 */
package com.pribedex.mobile.app.core.common.di.testing

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object TestCoroutinesDispatcherModule

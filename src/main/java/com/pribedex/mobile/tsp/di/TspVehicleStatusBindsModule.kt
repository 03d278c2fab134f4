/*
 * Empty Hilt module in the singleton component; it declares no bindings.
 */
package com.pribedex.mobile.tsp.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class TspVehicleStatusBindsModule {
}

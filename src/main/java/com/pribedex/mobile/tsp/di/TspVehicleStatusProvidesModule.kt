package com.pribedex.mobile.tsp.di

import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.tsp.data.NoOpTspVehicleDataSource
import com.pribedex.mobile.tsp.data.TspVehicleDataSource
import com.pribedex.mobile.tsp.data.TspVehicleStatusRepository
import com.pribedex.mobile.tsp.usecases.DefaultGetTspVehicleStatusUseCase
import com.pribedex.mobile.tsp.usecases.GetTspVehicleStatusUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Singleton-scoped module for the TSP vehicle status of the prepass flavor, which reads no
 * vehicle data from a TSP SDK.
 */
@InstallIn(SingletonComponent::class)
@Module
class TspVehicleStatusProvidesModule {
    @Provides
    @Singleton
    fun provideTspVehicleIntegrationDataSource(): TspVehicleDataSource = NoOpTspVehicleDataSource()

    @Provides
    fun provideGetTspVehicleStatusUseCase(repo: TspVehicleStatusRepository): GetTspVehicleStatusUseCase =
        DefaultGetTspVehicleStatusUseCase(repo)

    /**
     * TspVehicleStatusService re-sends the current status whenever drive mode starts or stops.
     */
    @Provides
    fun provideRepublishTrigger(isDriveModeInProgressUseCase: IsDriveModeInProgressUseCase): Flow<Boolean> =
        isDriveModeInProgressUseCase()
}

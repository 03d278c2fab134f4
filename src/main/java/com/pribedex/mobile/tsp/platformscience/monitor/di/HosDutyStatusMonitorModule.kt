/*
 * Binds HosDutyStatusMonitor to CvdHosDutyStatusMonitor in the singleton component, so every
 * injection site across the app receives the same Cvd instance rather than the test monitor.
 */
package com.pribedex.mobile.tsp.platformscience.monitor.di

import com.pribedex.mobile.tsp.platformscience.monitor.CvdHosDutyStatusMonitor
import com.pribedex.mobile.tsp.platformscience.monitor.HosDutyStatusMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HosDutyStatusMonitorModule {

  @Binds
  @Singleton
  fun provideHosDutyStatusMonitor(cvdHosDutyStatusMonitor: CvdHosDutyStatusMonitor): HosDutyStatusMonitor
}

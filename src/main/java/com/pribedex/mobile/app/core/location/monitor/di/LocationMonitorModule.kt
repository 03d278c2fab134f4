package com.pribedex.mobile.app.core.location.monitor.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
interface LocationMonitorModule {
}

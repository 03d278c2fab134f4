package com.pribedex.mobile.app.core.lifecycle.monitor.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so it adds nothing to the graph.
 */
@Module
@InstallIn()
interface LifecycleMonitorModule {
}

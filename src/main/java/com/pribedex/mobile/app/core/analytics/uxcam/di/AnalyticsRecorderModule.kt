/*
 * Binds UxCamAnalyticsRecorder as the app-wide AnalyticsRecorder in the singleton component, so
 * every class that injects AnalyticsRecorder shares one UXCam recording state.
 */
package com.pribedex.mobile.app.core.analytics.uxcam.di

import com.pribedex.mobile.app.core.analytics.common.recorder.AnalyticsRecorder
import com.pribedex.mobile.app.core.analytics.uxcam.recorder.UxCamAnalyticsRecorder
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsRecorderModule {
    @Binds
    fun bindAnalyticsRecorder(recorder: UxCamAnalyticsRecorder): AnalyticsRecorder
}

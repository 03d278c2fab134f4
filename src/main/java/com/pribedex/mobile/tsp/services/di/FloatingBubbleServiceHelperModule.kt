package com.pribedex.mobile.tsp.services.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Empty module with no bindings; tests replace it with TestFloatingBubbleServiceHelperModule.
 */
@Module
@InstallIn()
interface FloatingBubbleServiceHelperModule

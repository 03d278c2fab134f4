package com.pribedex.mobile.app.core.data.common.datasource.di

import javax.inject.Qualifier
import kotlin.annotation.Retention

/**
 * Hilt qualifier for the Room-based transaction lock.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RoomTransaction

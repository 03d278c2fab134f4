package com.pribedex.mobile.app.core.data.util.network.monitor.availability.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Empty module: it declares no bindings or provisions of its own.
 */
@[Module InstallIn]
internal interface NetworkAvailabilityMonitorModule

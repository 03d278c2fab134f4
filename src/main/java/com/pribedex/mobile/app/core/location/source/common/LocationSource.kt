/*
 * Declares what a location provider offers: a flow of possibly null locations at a given interval,
 * the permissions it needs, and a stop call.
 */
package com.pribedex.mobile.app.core.location.source.common

import android.location.Location
import arrow.core.NonEmptyList
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

interface LocationSource {
    fun observeLocation(interval: Duration): Flow<Location?>
    fun getRequiredPermissions(): NonEmptyList<String>

    fun stop() : Unit
}

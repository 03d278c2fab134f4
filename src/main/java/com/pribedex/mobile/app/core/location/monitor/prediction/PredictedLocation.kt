/*
 * Zero-cost inline wrapper that types a Location as extrapolated rather than measured.
 */
package com.pribedex.mobile.app.core.location.monitor.prediction

import android.location.Location

@JvmInline
value class PredictedLocation(val location: Location) {}

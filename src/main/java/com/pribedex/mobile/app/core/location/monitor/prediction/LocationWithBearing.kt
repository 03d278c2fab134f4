/*
 * Zero-cost inline wrapper that types a Location as one carrying a bearing.
 */
package com.pribedex.mobile.app.core.location.monitor.prediction

import android.location.Location

@JvmInline
value class LocationWithBearing(val location: Location) {}

package com.pribedex.mobile.app.core.location.source.gps;

import android.location.Location;

import androidx.core.location.LocationListenerCompat;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Forwards each platform location callback to one coroutine producer. The same producer is used
 * for every update this listener receives.
 */
public final class CompatLocationListener implements LocationListenerCompat {

    // The producer that receives the location updates.
    public final ProducerScope<Location> producer;

    // Stores the producer that each location update is sent to.
    public CompatLocationListener(ProducerScope<Location> producer){
        this.producer = producer;
    }

    /**
     *  PUBLIC LOCATION UPDATE CALLBACK ======================================================
     */

    @Override
    public void onLocationChanged(Location location) {
        // Send location
        producer.offer(location);
    }
}

package com.pribedex.mobile.app.core.location.source.gps;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Forwards each GMS location callback to one coroutine producer. The same producer is used for
 * every update this listener receives.
 */
public final class GmsLocationUpdateListener implements LocationListener {

    // The producer that receives the location updates.
    public final ProducerScope<Location> producer;

    // Stores the producer that each GMS location update is sent to.
    public GmsLocationUpdateListener(ProducerScope<Location> producer) {
        this.producer = producer;
    }

    /**
     *  PUBLIC LOCATION UPDATE CALLBACK ======================================================
     */

    @Override
    public void onLocationChanged( Location location) {
        // Send location
        producer.offer(location);
    }
}

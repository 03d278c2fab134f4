package com.pribedex.mobile.app.core.location.source.gps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;

/**
 * Cleanup callback that detaches one GMS listener and forgets the cached flow for its update
 * interval.
 */
public final class RemoveLocationUpdatesAction implements Function0<Unit> {

    // The reference to the registered listener.
    public final GmsLocationUpdateListener listener;

    // The source owning the GMS client and the cache.
    public final GMSLocationSource source;

    // Duration used as the key to remove from the cache.
    public final Duration duration;

    // Stores the source, the listener and the duration key for invoke().
    public RemoveLocationUpdatesAction(GMSLocationSource source, GmsLocationUpdateListener listener, Duration duration ){
        this.source = source;
        this.listener = listener;
        this.duration = duration;
    }

    /**
     *  INVOKE IMPLEMENTATION ========================================================
     */

    // Stops the listener's location updates and drops the cache entry for the duration.
    @Override public Unit invoke(){
        // Unregister the listener before dropping the cache entry, so no cached flow is left whose
        // listener is no longer registered.
        source.getFusedClient().removeLocationUpdates(listener);
        source.getLocationFlowCache().remove(this.duration);
        return Unit.INSTANCE;
    }
}

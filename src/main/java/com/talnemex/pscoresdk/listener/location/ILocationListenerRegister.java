/*
 * Contract for adding and removing FusedLocationListener callbacks at runtime.
 */
package com.talnemex.pscoresdk.listener.location;

public interface ILocationListenerRegister {
    void addFusedLocationListener(FusedLocationListener listener);

    void removeFusedLocationListener(FusedLocationListener listener);
}

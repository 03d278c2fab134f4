/*
 * Keeps a cached copy of the device settings read through DeviceSettingsClient. The copy is loaded
 * on the first request and replaced each time the provider reports a change while the client is
 * started.
 */
package com.talnemex.pscoresdk.config.settings;

import android.content.Context;
import android.os.Handler;

public class CachedDeviceSettingsClient {

    private final Object cacheLock = new Object();
    private final DeviceSettingsClient deviceSettingsClient;
    private DeviceSettingsClient.DeviceSettings deviceSettings;

    /**
     * Runs on the change-notification handler and replaces the cache with a fresh provider query.
     * The lock keeps readers from seeing the swap half done.
     */
    private final Runnable clientListener = new Runnable() {
        @Override
        public void run() {
            synchronized(cacheLock) {
                deviceSettings = deviceSettingsClient.getDeviceSettings();
            }
        }
    };


    public CachedDeviceSettingsClient(Context context, Handler callbackHandler) {
        if(callbackHandler == null) {
            deviceSettingsClient = new DeviceSettingsClient(context);
        } else {
            deviceSettingsClient = new DeviceSettingsClient(context, callbackHandler);
        }
    }

    public DeviceSettingsClient.DeviceSettings getDeviceSettings() {
        synchronized(cacheLock) {
            // Lazy load on first call. If the provider returns null, the field stays null, so
            // every later call queries again until a row exists.
            if(deviceSettings == null) deviceSettings = deviceSettingsClient.getDeviceSettings();
            return deviceSettings;
        }
    }

    /**
     * Until this is called, the first value fetched is never refreshed.
     */
    public void startClient() {
        deviceSettingsClient.registerListener(clientListener);
    }

    public void stopClient() {
        deviceSettingsClient.unregisterListener(clientListener);
    }

}

/*
 * Client for the remote device settings config service: it reads the config, reads brightness and
 * sets brightness, each as an asynchronous call whose result goes to a PendingCallback. Instance
 * methods go through the inherited invokeAsyncMethod of this BaseAidl, and the static overloads
 * send the same signatures through a shared IPsCoreIpcApiServices instance. ServiceStrategy gives
 * the binding layer an explicit service intent, turns the IBinder into IDeviceSettingsConfig and
 * asks the service for its compatibility state and API version.
 */
package com.talnemex.pscoresdk;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseAidl;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.IIpcApiServicesBuilder;
import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.MethodSignature;
import com.talnemex.ipc.core.PsCoreApiSet;
import com.talnemex.ipc.core.PsCoreIpcApiServicesImpl;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.pscoresdk.data.DeviceSettingsConfigData;

public class DeviceSettingsConfig extends BaseAidl {

    /**
     * Sent to the service by checkServiceCompatibility; the id the service returns is mapped to a
     * ServicesCompatibilityState.
     */
    public static final int VERSION = 2;

    public static final Api API = PsCoreApiSet.DEVICE_SETTINGS_CONFIG_API;

    private static final String TAG = "DeviceSettingsConfig";

    private static final MethodSignature GET_CONFIG = new MethodSignature("getConfig"); //NON-NLS
    private static final MethodSignature GET_BRIGHTNESS = new MethodSignature("getDeviceBrightness"); //NON-NLS
    /**
     * Declares one float parameter, which matches the one-element argument array built in both
     * setDeviceBrightness overloads.
     */
    private static final MethodSignature SET_BRIGHTNESS = new MethodSignature("setDeviceBrightness", float.class); //NON-NLS

    /**
     * Returned by getConnectionListener; all its handlers are empty because this class keeps no
     * per-request state to release on disconnect.
     */
    private final IConnectionListener connectionListener = new ConnectionListener();

    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object service) throws RemoteException {
            // Stays OLDER_REMOTE_SERVICE when the cast, the remote call or fromId throws anything
            // other than RemoteException.
            ServicesCompatibilityState result = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                result = ServicesCompatibilityState.fromId(((IDeviceSettingsConfig) service).checkServiceCompatibility(DeviceSettingsConfig.VERSION));
            } catch (Exception e) {
                // RemoteException is rethrown so the caller sees binder failures, which the throws
                // clause permits because e is never reassigned; any other exception is only
                // logged.
                if (e instanceof RemoteException) {
                    throw e;
                } else {
                    Log.e(TAG, "Service Compatibility: " + e.getMessage(), e);
                }
            }
            return result;
        }

        @Override
        public Object getService(Context context, IBinder service) {
            return IDeviceSettingsConfig.Stub.asInterface(service);
        }

        @Override
        public int getServiceApiVersion(Context context, Object service) throws RemoteException {
            // Zero is returned when anything other than RemoteException fails.
            int result = 0;
            try {
                result = ((IDeviceSettingsConfig) service).getServiceApiVersion();
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                } else {
                    Log.e(TAG, "Service Api Version" + e.getMessage(), e);
                }
            }
            return result;
        }

        @Override
        public Intent getServiceIntent(Context context) {
            Intent intent = new Intent();
            // An explicit component, so binding reaches only this service class in that package;
            // renaming the class on the service side breaks binding.
            intent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.deviceconfig.remote.DeviceSettingsConfigService"); //NON-NLS
            return intent;
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState state) {
            // Reports the incompatible state for this API as a local broadcast.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, state);
        }
    }

    public DeviceSettingsConfig(Context context) {
        super(context, API, TAG);
    }

    @Override
    public IIpcApiServicesBuilder createEmptyBuilder() {
        return new IPsCoreIpcApiServices.Builder(getContext());
    }

    public void getConfig(final PendingCallback<DeviceSettingsConfigData> callback) {
        invokeAsyncMethod(GET_CONFIG, callback);
    }

    @Override
    public IConnectionListener getConnectionListener() {
        return connectionListener;
    }

    public void getDeviceBrightness(final PendingCallback<Float> callback) {
        invokeAsyncMethod(GET_BRIGHTNESS, callback);
    }

    public void setDeviceBrightness(final float brightness, final PendingCallback<Void> callback) {
        // The float is boxed into a one-element Object array, in the parameter order that
        // SET_BRIGHTNESS declares.
        invokeAsyncMethod(SET_BRIGHTNESS, new Object[]{brightness}, callback);
    }

    /**
     * The services argument is cast to PsCoreIpcApiServicesImpl, so any other implementation
     * throws ClassCastException; API selects this service on the shared connection.
     */
    public static void getConfig(IPsCoreIpcApiServices services, final PendingCallback<DeviceSettingsConfigData> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_CONFIG, callback);
    }

    public static void getDeviceBrightness(IPsCoreIpcApiServices services, final PendingCallback<Float> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_BRIGHTNESS, callback);
    }

    public static void setDeviceBrightness(IPsCoreIpcApiServices services, float brightness, final PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, SET_BRIGHTNESS, new Object[]{brightness}, callback);
    }

    private class ConnectionListener implements IConnectionListener {

        @Override
        public void onConnect() {

        }

        @Override
        public void onDisconnected(Api api) {

        }

        @Override
        public void onReconnect() {

        }
    }
}

/*
 * Fetches system configuration from the remote service, either through this object's own BaseAidl
 * connection or through a shared IPsCoreIpcApiServices passed to the static getConfig. Both paths
 * issue the same GET_CONFIG call and deliver a SystemConfigData to a PendingCallback.
 * createEmptyBuilder and getConnectionListener fill in BaseAidl hooks, and the listener they hand
 * back ignores connection events. ServiceStrategy covers binding, binder wrapping, version checks
 * and incompatibility broadcasts for this service.
 */
package com.talnemex.pscoresdk;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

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
import com.talnemex.pscoresdk.data.SystemConfigData;

@Deprecated
public class SystemConfig extends BaseAidl {
    public static final int VERSION = 1;
    public static final Api API = PsCoreApiSet.SYSTEM_CONFIG_API;
    private static final String TAG = "SystemConfig";
    private static final MethodSignature GET_CONFIG = new MethodSignature("getConfig");

    /**
     * A single listener is created per SystemConfig and the same instance is returned on every
     * getConnectionListener call.
     */
    private final ConnectionListener connectionListener = new ConnectionListener();

    public SystemConfig(@NonNull Context context) {
        super(context, API, TAG);
    }

    @Override
    public IIpcApiServicesBuilder createEmptyBuilder() {
        // Returns a fresh IPsCoreIpcApiServices.Builder bound to the context passed to the
        // constructor each time it is asked for.
        return new IPsCoreIpcApiServices.Builder(getContext());
    }

    @NonNull
    @Override
    public IConnectionListener getConnectionListener() {
        return connectionListener;
    }

    public void getConfig(PendingCallback<SystemConfigData> pendingCallback) {
        // Goes through this object's own connection, with API fixed by the constructor; the
        // SystemConfigData arrives in pendingCallback.
        invokeAsyncMethod(GET_CONFIG, pendingCallback);
    }

    /**
     * Static variant for callers that already hold a shared IPsCoreIpcApiServices. It uses the
     * same GET_CONFIG signature, but the argument must be a PsCoreIpcApiServicesImpl or the cast
     * throws ClassCastException.
     */
    public static void getConfig(IPsCoreIpcApiServices pscoreIpc, PendingCallback<SystemConfigData> pendingCallback) {
        PsCoreIpcApiServicesImpl pscore = (PsCoreIpcApiServicesImpl) pscoreIpc;
        pscore.invokeAsyncMethod(API, GET_CONFIG, pendingCallback);
    }

    public class ConnectionListener implements IConnectionListener {
        /**
         * Only the enclosing SystemConfig can create instances, and as an inner class each one is
         * tied to that SystemConfig.
         */
        private ConnectionListener() {
            super();
        }

        /**
         * All three callbacks have empty bodies, so connect, disconnect and reconnect events cause
         * no action within SystemConfig.
         */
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

    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @NonNull
        @Override
        public ServicesCompatibilityState checkServiceCompatibility(@NonNull Context context, @NonNull Object remoteService) throws RemoteException {
            // Starts at OLDER_REMOTE_SERVICE, which is returned if the cast to ISystemConfig or
            // the call fails with a non-RemoteException.
            ServicesCompatibilityState result = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                int remoteVersion = ((ISystemConfig) remoteService).checkServiceCompatibility(SystemConfig.VERSION);
                result = ServicesCompatibilityState.fromId(remoteVersion);
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    // A RemoteException is passed up to the caller rather than being turned into a
                    // compatibility state.
                    throw (RemoteException) e;
                } else {
                    Log.e(TAG, "Service Compatibility: " + e.getMessage(), e);
                }
            }

            return result;
        }

        @Override
        public Object getService(@NonNull Context context, @NonNull IBinder iBinder) {
            return ISystemConfig.Stub.asInterface(iBinder);
        }

        @Override
        public int getServiceApiVersion(@NonNull Context context, @NonNull Object remoteService) throws RemoteException {
            int result = 0;
            try {
                // A non-RemoteException here leaves the result at 0 after logging.
                result = ((ISystemConfig) remoteService).getServiceApiVersion();
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw (RemoteException) e;
                } else {
                    Log.e(TAG, "Service Api Version" + e.getMessage(), e);
                }
            }

            return result;
        }

        @NonNull
        @Override
        public Intent getServiceIntent(@NonNull Context context) {
            Intent serviceIntent = new Intent();
            // Explicit component in the com.talnemex.pscore package, so binding targets only this
            // service.
            serviceIntent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.deviceauth.remote.SystemConfigService");

            return serviceIntent;
        }

        @Override
        public void onServiceIncompatible(@NonNull Context context, @NonNull ServicesCompatibilityState compatibilityState) {
            // Sends the incompatibility as a local broadcast tagged with the system config API and
            // the state.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, compatibilityState);
        }
    }
}

/*
 * Gives client code access to a remote GPS control service over binder IPC. Instance methods send
 * setGpsEnabled and isGpsEnabled as asynchronous calls through BaseAidl, and static overloads
 * route the same calls through a shared IPsCoreIpcApiServices. ServiceStrategy locates the
 * service, wraps its binder, reads its version and checks its compatibility. WifiScanHelper is a
 * separate helper that owns its own services object: init builds and connects that object once,
 * enableGps and isWifiScanningAllowed use it only while it is connected, and cleanup disconnects
 * it and drops it so a later init starts fresh.
 */
package com.talnemex.pscoresdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseAidl;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.IIpcApiServicesBuilder;
import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.MethodSignature;
import com.talnemex.ipc.core.PsCoreApiSet;
import com.talnemex.ipc.core.PsCoreIpcApiServicesImpl;
import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.core.listener.OnReconnectListener;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast;

public class GpsControl extends BaseAidl {
    /**
     * Taken from the class's simple name. getTag exposes it, and the nested strategy logs through
     * getTag.
     */
    private static final String TAG = GpsControl.class.getSimpleName();

    public static final Api API = PsCoreApiSet.GPS_CONTROL_API;
    public final static int VERSION = 1;

    private final IConnectionListener connectionListener = new ConnectionListener();
    private static final MethodSignature SET_GPS_ENABLED = new MethodSignature("setGpsEnabled", new Class[] { boolean.class });
    /**
     * Declares no parameter types, so the instance form calls the invokeAsyncMethod overload that
     * takes no argument array, and the static form passes an empty array.
     */
    private static final MethodSignature IS_GPS_ENABLED = new MethodSignature("isGpsEnabled");

    public GpsControl(Context context) {
        super(context, API, TAG);
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public IIpcApiServicesBuilder createEmptyBuilder() {
        return new IPsCoreIpcApiServices.Builder(getContext());
    }

    @Override
    public IConnectionListener getConnectionListener() {
        return connectionListener;
    }

    /**
     * Delegates to launch(true), so every plain launch of this client passes true.
     */
    @Override
    public boolean launch() {
        return launch(true);
    }

    public void setGpsEnabled(boolean enabled, PendingCallback<Boolean> callback) {
        invokeAsyncMethod(SET_GPS_ENABLED, new Object[] { enabled }, callback);
    }

    public void isGpsEnabled(PendingCallback<Boolean> callback) {
        invokeAsyncMethod(IS_GPS_ENABLED, callback);
    }

    public static void setGpsEnabled(final IPsCoreIpcApiServices ipcApiServices, boolean enabled, PendingCallback<Boolean> callback) {
        ((PsCoreIpcApiServicesImpl)ipcApiServices).invokeAsyncMethod(
                API,
                SET_GPS_ENABLED,
                new Object[] { enabled },
                callback
        );
    }

    /**
     * Passes new Object[0] rather than null, so the call carries an explicit empty argument list
     * that matches IS_GPS_ENABLED's zero parameter types.
     */
    public static void isGpsEnabled(final IPsCoreIpcApiServices ipcApiServices, PendingCallback<Boolean> callback) {
        ((PsCoreIpcApiServicesImpl)ipcApiServices).invokeAsyncMethod(
                API,
                IS_GPS_ENABLED,
                new Object[0],
                callback
        );
    }

    public class ConnectionListener implements IConnectionListener {

        @Override
        public void onConnect() {
        }

        @Override
        public void onReconnect() {
        }

        @Override
        public void onDisconnected(@Nullable Api api) {
        }
    }

    public static class ServiceStrategy implements IIpcApiServiceStrategy {
        @Override
        public Object getService(Context context, IBinder iBinder) {
            return IGpsControl.Stub.asInterface(iBinder);
        }

        /**
         * A RemoteException propagates to the IPC layer. Any other failure, for example a wrong
         * object type, is logged and reported as version 0.
         */
        @Override
        public int getServiceApiVersion(Context context, Object o) throws RemoteException {
            try {
                return ((IGpsControl) o).getServiceApiVersion();
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw (RemoteException) e;
                } else {
                    Log.e(getTag(), "Service Api Version" + e.getMessage(), e);
                    return 0;
                }
            }
        }

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object o) throws RemoteException {
            ServicesCompatibilityState state = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                // Sends 1, equal to VERSION here, and converts the reply through fromId. A
                // non-remote failure leaves the OLDER_REMOTE_SERVICE default in place.
                state = ServicesCompatibilityState.fromId(((IGpsControl) o).checkServiceCompatibility(1));
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                } else {
                    Log.e(getTag(), "Service Compatibility: " + e.getMessage(), e);
                }
            }

            return state;
        }

        @Override
        public Intent getServiceIntent(Context context) {
            Intent intent = new Intent();
            // Uses an explicit component, so binding targets this exact service class instead of
            // being resolved by action.
            intent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.remote.GpsControlService");

            return intent;
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState state) {
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, state);
        }
    }

    /**
     * Holds its own connection, apart from any GpsControl instance. It reports every outcome
     * through a Delegate rather than a Result, and it turns errors, null results and an unready
     * service into false.
     */
    public static class WifiScanHelper {
        private static final int ANDROID_O_VER_CODE = 26;
        /**
         * Null before init and after cleanup; isServiceReady requires it to be both non-null and
         * connected.
         */
        private IPsCoreIpcApiServices ipcApiServices;
        private final Context context;

        public interface Delegate<T> {
            void invoke(T data);
        }

        public WifiScanHelper(Context context) {
            this.context = context;
        }

        public void init() {
            init(null);
        }

        /**
         * Builds and connects only when no services object exists. A second init without cleanup
         * keeps the first connection and ignores the new listener. The listener, if given,
         * receives true on each connect and on each reconnect; nothing here reports a disconnect
         * to it.
         */
        public void init(@Nullable Delegate<Boolean> initListener) {
            if (ipcApiServices == null) {
                // Uses the application context, so the long-lived services object does not keep a
                // shorter-lived Context passed to the helper.
                ipcApiServices = new IPsCoreIpcApiServices.Builder(context.getApplicationContext())
                        .addApi(API)
                        .addOnConnectListener(new OnConnectListener() {
                            @Override
                            public void onConnect() {
                                if (initListener != null) {
                                    initListener.invoke(true);
                                }
                            }
                        })
                        .addOnReconnectListener(new OnReconnectListener() {
                            @Override
                            public void onReconnect() {
                                if (initListener != null) {
                                    initListener.invoke(true);
                                }
                            }
                        })
                        .build();
                ipcApiServices.connect(true);
            }
        }

        private boolean isServiceReady() {
            return ipcApiServices != null && ipcApiServices.isConnected();
        }

        /**
         * Sets the field to null after disconnecting, so isServiceReady turns false and the next
         * init builds a new connection.
         */
        public void cleanup() {
            if (ipcApiServices != null) {
                ipcApiServices.disconnect();
                ipcApiServices = null;
            }
        }

        /**
         * callback must be non-null. If the service is not connected, it gets false at once and no
         * IPC call is made. Otherwise it gets true only if the reply is non-null, has status OK
         * and has data equal to Boolean.TRUE, so null data counts as false.
         */
        public void enableGps(Delegate<Boolean> callback) {
            if (isServiceReady()) {
                setGpsEnabled(ipcApiServices, true, new PendingCallback<Boolean>() {
                    @Override
                    public void onDataReceived(Result<Boolean> result) {
                        callback.invoke(result != null && result.status == Status.OK && Boolean.TRUE.equals(result.data));
                    }
                });
            } else {
                callback.invoke(false);
            }
        }

        /**
         * Needs fine or coarse location permission, and the second flag checks CHANGE_WIFI_STATE
         * alone. Permissions are checked first, so a missing permission answers false without
         * touching the service. When both are held and the service is connected, the answer is the
         * remote isGpsEnabled result, judged by the same OK-and-TRUE rule as enableGps.
         */
        public void isWifiScanningAllowed(Delegate<Boolean> callback) {
            boolean hasLocationPermission = PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            boolean hasChangeAndAccessWifiStatePermission = PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE);
            if (hasLocationPermission && hasChangeAndAccessWifiStatePermission) {
                if (isServiceReady()) {
                    isGpsEnabled(ipcApiServices, new PendingCallback<Boolean>() {
                        @Override
                        public void onDataReceived(Result<Boolean> result) {
                            callback.invoke(result != null && result.status == Status.OK && Boolean.TRUE.equals(result.data));
                        }
                    });
                } else {
                    callback.invoke(false);
                }
            } else {
                callback.invoke(false);
            }
        }
    }
}

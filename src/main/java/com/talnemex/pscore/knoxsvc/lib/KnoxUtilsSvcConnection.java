/*
 * Binds to the service component named in Constants, tracks a ConnectionState and reports state
 * changes and errors to an optional listener. connect starts binding; onServiceConnected reads the
 * service API level and checks compatibility before entering Connected. Any bind failure,
 * handshake failure or service disconnect unbinds and schedules a retry on the handler after
 * reconnDelay, which leaves the state at DelayBeforeReconnection. The overlay permission methods
 * need Connected and a service level of at least 5, and hand the service an IOverlayPermChecker
 * callback. Retries and listener events are posted with this instance as token, so disconnect can
 * cancel them all at once.
 */
package com.talnemex.pscore.knoxsvc.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.talnemex.pscore.knoxsvc.Configuration;
import com.talnemex.pscore.knoxsvc.IKnoxUtilsService;
import com.talnemex.pscore.knoxsvc.IOverlayPermChecker;
import com.talnemex.pscore.knoxsvc.application.Constants;
import com.talnemex.pscore.knoxsvc.exception.ApiIncompatibleException;
import com.talnemex.pscore.knoxsvc.exception.ServiceConnectException;
import com.talnemex.pscore.knoxsvc.exception.ServiceNotConnectedException;
import com.talnemex.pscore.knoxsvc.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class KnoxUtilsSvcConnection {

    private static final String TAG = KnoxUtilsSvcConnection.class.getSimpleName();

    private final String packageName = Constants.PSCORE_PACKAGE_NAME;
    private final String svcClassName = Constants.KNOX_SVC_CLASS_NAME;

    private final Context context;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the object must
     * be built on a Looper thread; retries and posted listener events run there.
     */
    private final Handler handler = new Handler();
    private MyServiceConnection svcConnection;
    private IKnoxUtilsService knoxUtilsSvc;
    private final ConnectionStateListener connStateListener;

    /**
     * connect proceeds only from Disconnected or DelayBeforeReconnection, so a call while
     * Connecting or Connected is logged and ignored.
     */
    private ConnectionState connState = ConnectionState.Disconnected;
    private Exception lastError = null;
    /**
     * Zero while no service is attached; set from getApiLevel on connect and reset to zero on
     * unbind. Permission calls compare it against 5 and 9.
     */
    private int svcApiLevel = 0;

    /**
     * Kept as one field so removeCallbacks can find and cancel a pending retry before a new one is
     * posted.
     */
    private final Runnable reconnectRunnable = () -> {
        connect();
    };

    /**
     * Milliseconds; the two-argument constructor passes 30000.
     */
    private final long reconnDelay;

    public interface ConnectionStateListener {

        /**
         * Notifies about new connection state set.
         *
         * @param newState New connection state that was just set
         */
        void onConnStateChanged(ConnectionState newState);

        /**
         * Notifies about a new error
         *
         * @param e Error
         */
        void onError(Exception e);
    }

    public enum ConnectionState {
        Disconnected,
        Connecting,
        Connected,
        DelayBeforeReconnection
    }

    public class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(TAG, "Service connected");

            try {
                knoxUtilsSvc = IKnoxUtilsService.Stub.asInterface(iBinder);
                svcApiLevel = knoxUtilsSvc.getApiLevel();

                boolean isCompatible;
                // The newer side decides. For example, with service level 9 and client level 7 the
                // service's isApiCompatible(7) decides; with service level 5 and client level 7,
                // Configuration.isCompatible(5) decides locally.
                if (svcApiLevel > Configuration.API_LEVEL) {
                    // Client side is older
                    isCompatible = knoxUtilsSvc.isApiCompatible(Configuration.API_LEVEL);

                } else {
                    // Service side is older or both lvls are equal
                    isCompatible = Configuration.isCompatible(svcApiLevel);
                }


                if (!isCompatible) {
                    throw new ApiIncompatibleException(String.format("Service API level %d is incompatible with client level %d",
                            svcApiLevel, Configuration.API_LEVEL));
                }

                setConnStateInt(ConnectionState.Connected);
                setLastError(null);
            } catch (Exception e) {
                Log.e(TAG, "Failed to handle service connection", e);
                setLastError(e);
                disconnect();
                scheduleReconnection();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "Service disconnected");
            // disconnect comes first because it cancels every runnable tagged with this and sets
            // Disconnected; scheduling afterwards leaves one pending retry and the state
            // DelayBeforeReconnection.
            disconnect();
            scheduleReconnection();
        }
    }

    public KnoxUtilsSvcConnection(Context ctx, ConnectionStateListener listener) {
        this(ctx, listener, TimeUnit.SECONDS.toMillis(30));
    }

    public KnoxUtilsSvcConnection(Context ctx, ConnectionStateListener listener, long reconnDelay) {
        this.context = ctx;
        this.connStateListener = listener;
        this.reconnDelay = reconnDelay;
    }

    private String getNoConnStr() {
        return String.format("There is no connection to %s/%s", packageName, svcClassName);
    }


    private void scheduleReconnection() {
        // Removing first keeps at most one retry queued; tagging with this also lets disconnect
        // cancel it.
        handler.removeCallbacks(reconnectRunnable);
        ThreadUtils.postDelayedWithTag(handler, reconnDelay, this, reconnectRunnable);

        // Integer division, so 30000 ms logs as 30 and 1500 ms logs as 1.
        Log.d(TAG, String.format("Scheduling reconnection in %d seconds", reconnDelay / 1000));
        setConnStateInt(ConnectionState.DelayBeforeReconnection);
    }

    private void setConnStateInt(ConnectionState newState) {
        setConnStateInt(newState, true);
    }

    /**
     * With postEvt false and the caller on the UI thread, the listener is called at once; in every
     * other case the event is posted with token this. The posted lambda reads connState when it
     * runs, so it reports the state current at that moment.
     */
    private void setConnStateInt(ConnectionState newState, boolean postEvt) {
        connState = newState;
        Log.d(TAG, "New connection state: " + connState);

        if (connStateListener != null) {

            if (postEvt || !ThreadUtils.isCurrentThreadUI()) {
                ThreadUtils.postWithTag(handler, this, () -> connStateListener.onConnStateChanged(connState));
            } else {
                connStateListener.onConnStateChanged(connState);
            }
        }
    }

    private void setLastError(Exception err) {
        lastError = err;
        Log.d(TAG, String.format("Last error is: %s", err));

        // A null error only clears the field; the listener receives non-null errors only, posted
        // on the handler.
        if (err != null && connStateListener != null) {
            ThreadUtils.postWithTag(handler, this, () -> connStateListener.onError(err));
        }
    }

    public void connect() {
        if (connState != ConnectionState.Disconnected && connState != ConnectionState.DelayBeforeReconnection) {
            Log.e(TAG, "Wrong internal state: " + connState);
            return;
        }

        // Clears any earlier binding and pending tasks, including the retry that may be calling
        // this, so the listener sees Disconnected and then Connecting.
        disconnect();
        setLastError(null);
        setConnStateInt(ConnectionState.Connecting);

        // A fresh connection object for each attempt; it is also the key passed to unbindService
        // later.
        svcConnection = new MyServiceConnection();

        Log.d(TAG, "Binding...");
        try {
            Intent i = new Intent();
            i.setComponent(new ComponentName(packageName, svcClassName));

            // BIND_AUTO_CREATE starts the service if it is not running. onServiceConnected arrives
            // later, so connect returns while the state is still Connecting.
            int flags = Context.BIND_AUTO_CREATE;

            if (!context.bindService(i, svcConnection, flags)) {
                throw new ServiceConnectException("Bind failed");
            }

            Log.d(TAG, "Bind ok");
        } catch (Exception e) {
            Log.e(TAG, "Bind failed", e);
            // Releases the attempted binding even when bindService returned false, then clears the
            // field so disconnect will not unbind it again.
            context.unbindService(svcConnection);
            svcConnection = null;
            setLastError(e);
            scheduleReconnection();
        }
    }

    public void disconnect() {
        // Unbinds only when a binding exists; later calls are rejected because the state ends up
        // Disconnected.
        if (svcConnection != null) {
            Log.d(TAG, "Unbinding from service");
            context.unbindService(svcConnection);
            svcConnection = null;
            knoxUtilsSvc = null;
            svcApiLevel = 0;
        }

        Log.d(TAG, "Cancelling handler runnables");
        // Removes every runnable and message posted with this as token, which covers pending
        // retries and queued listener events.
        handler.removeCallbacksAndMessages(this);

        // Not posted, and issued after the removal above, so this last event is not cancelled
        // along with the others.
        setConnStateInt(ConnectionState.Disconnected, false);
    }

    /**
     * @param ignoreProvisioningStatus Setting it to TRUE granting permission event in not provisioned mode.
     */
    private void grantOrRevokeOverlayPermission(String pkg, long timeout, boolean grant, boolean ignoreProvisioningStatus) throws Exception {
        if (connState != ConnectionState.Connected) {
            String msg = String.format("Failed to handle overlay permission for application %s. %s", pkg, getNoConnStr());
            Log.e(TAG, msg);
            throw new ServiceNotConnectedException();
        }

        // Overlay calls need a service API level of at least 5.
        if (svcApiLevel < 5) {
            throw new ApiIncompatibleException();
        }

        // The service calls this binder back to learn whether the permission is in effect. Calling
        // identity is cleared so that canDrawOverlays runs under this process's own identity.
        final IOverlayPermChecker.Stub permChecker = new IOverlayPermChecker.Stub() {
            @Override
            public boolean isOverlayPermissionsAllowed() {

                Binder.clearCallingIdentity();
                final boolean result = Settings.canDrawOverlays(context);

                Log.d(TAG, "Checking overlay permissions. Result: " + result);
                return result;
            }
        };

        String result;
        if (grant) {
            // The provisioning variant needs both the flag and service level 9 or higher. With
            // level 7 and the flag set, the regular grant is used instead.
            if (svcApiLevel >= 9 && ignoreProvisioningStatus) {
                result = knoxUtilsSvc.grantOverlayPermissionForProvisioning(pkg, permChecker, timeout);
            } else {
                result = knoxUtilsSvc.grantOverlayPermission(pkg, permChecker, timeout);
            }
        } else {
            // Revoke has no provisioning variant; the flag is not used here.
            result = knoxUtilsSvc.revokeOverlayPermission(pkg, permChecker, timeout);
        }

        // The service returns an error text. Null or empty means success; any other text is thrown
        // as a plain Exception.
        if (!TextUtils.isEmpty(result)) {
            throw new Exception(result);
        }
    }

    public ConnectionState getConnState() {
        return connState;
    }

    public Exception getLastError() {
        return lastError;
    }

    public int getSvcApiLevel() {
        return svcApiLevel;
    }

    /**
     * The two-argument forms pass false for ignoreProvisioningStatus.
     */
    public void grantOverlayPermission(String pkg, long timeout) throws Exception {
        grantOrRevokeOverlayPermission(pkg, timeout, true, false);
    }

    public void revokeOverlayPermission(String pkg, long timeout) throws Exception {
        grantOrRevokeOverlayPermission(pkg, timeout, false, false);
    }

    public void grantOverlayPermission(String pkg, long timeout, boolean ignoreProvisioningStatus) throws Exception {
        grantOrRevokeOverlayPermission(pkg, timeout, true, ignoreProvisioningStatus);
    }

    public void revokeOverlayPermission(String pkg, long timeout, boolean ignoreProvisioningStatus) throws Exception {
        grantOrRevokeOverlayPermission(pkg, timeout, false, ignoreProvisioningStatus);
    }
}

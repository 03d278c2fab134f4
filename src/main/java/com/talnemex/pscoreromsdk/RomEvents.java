/*
 * Client for the ROM events API, built on the IPC core library's BaseAidl. The constructor binds
 * it to API with a log tag. postManualCriticalEvent invokes the one remote method asynchronously,
 * through either this instance or a shared services object, and delivers completion to
 * pendingCallback on the given Handler. ServiceStrategy tells the library how to reach the
 * service: an explicit component intent, conversion of the binder, compatibility and version
 * queries, and a local broadcast when the service is found incompatible.
 */
package com.talnemex.pscoreromsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseAidl;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.IIpcApiServicesBuilder;
import com.talnemex.ipc.core.IPsCoreRomIpcApiServices;
import com.talnemex.ipc.core.MethodSignature;
import com.talnemex.ipc.core.PsCoreRomIpcApiServicesImpl;
import com.talnemex.ipc.core.RomApiSet;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.pscoreromsdk.rom.broadcast.RomServiceCompatibilityLocalBroadcast;

@Deprecated
public class RomEvents extends BaseAidl {
    public static final Api API = RomApiSet.ROM_EVENTS_API;
    /**
     * The literal 1 passed to checkServiceCompatibility below equals this value, so the two must
     * change together.
     */
    public static final int VERSION = 1;
    /**
     * The one async method both postManualCriticalEvent variants invoke.
     */
    private static final MethodSignature POST_MANUAL_CRITICAL_EVENT = new MethodSignature("postManualCriticalEvent");
    private static final String TAG = "RomEvents";
    private final ConnectionListener connectionListener = new ConnectionListener();

    public RomEvents(Context context) {
        super(context, API, TAG);
    }

    @Override // com.talnemex.ipc.core.BaseAidl
    public IIpcApiServicesBuilder createEmptyBuilder() {
        return new IPsCoreRomIpcApiServices.Builder(getContext());
    }

    @Override // com.talnemex.ipc.core.BaseAidl
    public IConnectionListener getConnectionListener() {
        return this.connectionListener;
    }

    /**
     * The cast requires the shared instance to be a PsCoreRomIpcApiServicesImpl. Any other
     * implementation throws ClassCastException.
     */
    public static void postManualCriticalEvent(IPsCoreRomIpcApiServices sharedServicesInstance, Handler hander, PendingCallback<Void> pendingCallback) {
        ((PsCoreRomIpcApiServicesImpl) sharedServicesInstance).invokeAsyncMethod(hander, API, POST_MANUAL_CRITICAL_EVENT, pendingCallback);
    }

    public void postManualCriticalEvent(Handler hander, PendingCallback<Void> pendingCallback) {
        invokeAsyncMethod(hander, POST_MANUAL_CRITICAL_EVENT, pendingCallback);
    }

    public static class ServiceStrategy implements IIpcApiServiceStrategy {
        @Override // com.talnemex.ipc.core.IIpcApiServiceStrategy
        public Intent getServiceIntent(Context context) {
            Intent i = new Intent();
            // Explicit component, so only that service class in that package is bound.
            i.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.enginedata.remote.rom.RomEventsService");
            return i;
        }

        @Override // com.talnemex.ipc.core.IIpcApiServiceStrategy
        public Object getService(Context context, IBinder ipcBridge) {
            return IRomEvents.Stub.asInterface(ipcBridge);
        }

        @Override // com.talnemex.ipc.core.IIpcApiServiceStrategy
        public void onServiceIncompatible(Context context, ServicesCompatibilityState compatibility) {
            RomServiceCompatibilityLocalBroadcast.sendBroadcast(context, RomServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, RomEvents.API, compatibility);
        }

        @Override // com.talnemex.ipc.core.IIpcApiServiceStrategy
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object service) throws RemoteException {
            // Returned when the call fails with something other than a RemoteException, for
            // example a local error while decoding the result.
            ServicesCompatibilityState compatibility = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                // Sends the expected version 1 and maps the returned int through
                // ServicesCompatibilityState.fromId.
                return ServicesCompatibilityState.fromId(((IRomEvents) service).checkServiceCompatibility(1));
            } catch (Exception e) {
                // Remote failures are passed back to the caller instead of being reported as an
                // older service.
                if (e instanceof RemoteException) {
                    throw e;
                }
                Log.e("RomEvents", "Service Compatibility: " + e.getMessage(), e);
                return compatibility;
            }
        }

        @Override // com.talnemex.ipc.core.IIpcApiServiceStrategy
        public int getServiceApiVersion(Context context, Object service) throws RemoteException {
            try {
                return ((IRomEvents) service).getServiceApiVersion();
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                }
                Log.e("RomEvents", "Service Api Version: " + e.getMessage(), e);
                // Returns 0 when the call fails locally, while remote failures still propagate.
                return 0;
            }
        }
    }

    /**
     * No action on connect or reconnect.
     */
    public class ConnectionListener implements IConnectionListener {
        private ConnectionListener() {
        }

        @Override // com.talnemex.ipc.core.BaseAidl.IConnectionListener
        public void onConnect() {
        }

        @Override // com.talnemex.ipc.core.BaseAidl.IConnectionListener
        public void onReconnect() {
        }

        @Override // com.talnemex.ipc.core.BaseAidl.IConnectionListener
        public void onDisconnected(Api io) {
            RomEvents.this.getApi().equals(io);
        }
    }
}

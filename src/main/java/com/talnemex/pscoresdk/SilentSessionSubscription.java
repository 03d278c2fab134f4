/*
 * Keeps a subscription to the silent session events service and passes its login requests on to
 * local SilentRequestLoginListener objects. The base PsCoreAidlSubscription receives the
 * AidlSilentSessionEventsListener stub at construction. Remote onLoginRequest calls reach that
 * stub, which forwards them to its ActionListener, and subscribe and unsubscribe register
 * listeners on that same ActionListener. launch resets the handler before connecting, destroy
 * tears it down after disconnecting, and reconnect cycles the connection while leaving the handler
 * alone. ServiceStrategy supplies binding, version checks and incompatibility broadcasts for this
 * API.
 */
package com.talnemex.pscoresdk;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.PsCoreAidlSubscription;
import com.talnemex.ipc.core.PsCoreApiSet;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.util.MainHandler;
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.pscoresdk.listener.ActionListener;
import com.talnemex.pscoresdk.listener.ISilentSessionEventsListener;
import com.talnemex.pscoresdk.listener.silentsession.data.SilentRequestLoginListener;

@Deprecated
public class SilentSessionSubscription extends PsCoreAidlSubscription<ISilentSessionEventsListener> {
    public static final int VERSION = 1;
    public static final Api API = PsCoreApiSet.SILENT_SESSION_SUBSCRIPTION_API;
    private static final String TAG = "SilentSessionSubs";

    public SilentSessionSubscription(@NonNull Context context) {
        // The stub created here is the only listener given to the base class, which is why the
        // cast in getAidlListener holds.
        super(context, API, ISilentSessionEventsListener.class, new AidlSilentSessionEventsListener(), TAG);
    }

    @Override
    public void destroy() {
        // Base teardown runs first and the handler is destroyed only afterwards, so the handler
        // outlives the connection's own shutdown.
        super.destroy();
        AidlSilentSessionEventsListener aidlListener = getAidlListener();
        ActionListener listenerHandler = AidlSilentSessionEventsListener.getListenerHandler(aidlListener);
        listenerHandler.destroy();
    }

    @Override
    public boolean launch() {
        AidlSilentSessionEventsListener aidlListener = getAidlListener();
        ActionListener listenerHandler = AidlSilentSessionEventsListener.getListenerHandler(aidlListener);
        // The reset happens before super.launch, so the handler is already in its reset state when
        // the base class starts the connection.
        listenerHandler.reset();

        return super.launch();
    }

    public boolean reconnect() {
        // Calls the base destroy and launch directly, skipping this class's overrides. The
        // listener handler, and whatever subscribe registered in it, is therefore neither
        // destroyed nor reset across the reconnect.
        super.destroy();

        return super.launch();
    }

    public void subscribe(SilentRequestLoginListener listener) {
        AidlSilentSessionEventsListener aidlListener = getAidlListener();
        ActionListener listenerHandler = AidlSilentSessionEventsListener.getListenerHandler(aidlListener);
        // Only the local handler is touched; no remote call is made, so this does not depend on
        // launch having run.
        listenerHandler.subscribe(listener);
    }

    public void unsubscribe(SilentRequestLoginListener listener) {
        AidlSilentSessionEventsListener aidlListener = getAidlListener();
        ActionListener listenerHandler = AidlSilentSessionEventsListener.getListenerHandler(aidlListener);
        listenerHandler.unsubscribe(listener);
    }

    @Override
    public AidlSilentSessionEventsListener getAidlListener() {
        return (AidlSilentSessionEventsListener) super.getAidlListener();
    }

    public static class AidlSilentSessionEventsListener extends ISilentSessionEventsListener.Stub {
        /**
         * There is one ActionListener per stub, built on MainHandler.HANDLER. onLoginRequest and
         * the outer class's subscribe, unsubscribe, launch and destroy all act on this same
         * instance.
         */
        private final ActionListener listenerHandler = new ActionListener(MainHandler.HANDLER);

        /**
         * Static accessor the outer class uses to reach the private handler of a given stub.
         */
        public static ActionListener getListenerHandler(AidlSilentSessionEventsListener aidlListener) {
            return aidlListener.listenerHandler;
        }

        @Override
        public void onLoginRequest() {
            // Called through the binder by the remote side; the request carries no data, so it is
            // forwarded as a bare onEventTriggered.
            listenerHandler.onEventTriggered();
        }

    }

    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @NonNull
        @Override
        public ServicesCompatibilityState checkServiceCompatibility(@NonNull Context context, @NonNull Object remoteService) throws RemoteException {
            // Falls back to OLDER_REMOTE_SERVICE when a non-RemoteException is caught and logged;
            // a RemoteException is rethrown to the caller instead.
            ServicesCompatibilityState result = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                int remoteVersion = ((ISilentSessionSubscription) remoteService).checkServiceCompatibility(SilentSessionSubscription.VERSION);
                result = ServicesCompatibilityState.fromId(remoteVersion);
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw (RemoteException) e;
                } else {
                    Log.e(TAG, "Service Compatibility: " + e.getMessage(), e);
                }
            }

            return result;
        }

        @Override
        public Object getService(@NonNull Context context, @NonNull IBinder iBinder) {
            return ISilentSessionSubscription.Stub.asInterface(iBinder);
        }

        @Override
        public int getServiceApiVersion(@NonNull Context context, @NonNull Object remoteService) throws RemoteException {
            // Returns 0 if the cast or the call fails with anything other than a RemoteException.
            int result = 0;
            try {
                result = ((ISilentSessionSubscription) remoteService).getServiceApiVersion();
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
            // An explicit component in com.talnemex.pscore, so binding targets only the silent
            // session subscription service.
            serviceIntent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.silentsession.remote.SilentSessionSubscriptionService");

            return serviceIntent;
        }

        @Override
        public void onServiceIncompatible(@NonNull Context context, @NonNull ServicesCompatibilityState compatibilityState) {
            // Broadcasts the incompatibility locally under this class's API together with the
            // computed state.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, compatibilityState);
        }
    }
}

/*
 * Exposes the session subscription remote API as static calls. Each call casts the given
 * IPsCoreIpcApiServices to PsCoreIpcApiServicesImpl and passes a MethodSignature, an argument
 * array and a PendingCallback to its invokeAsyncMethod, so results come back asynchronously. The
 * nested ServiceStrategy covers this API on the IPC side: it builds the explicit bind intent,
 * wraps the returned binder as an ISessionSubscription, asks the remote side for its compatibility
 * and API version, and sends a local broadcast when the service is incompatible. The calls share
 * no mutable state; only the constants are common to them.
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
import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.MethodSignature;
import com.talnemex.ipc.core.PsCoreApiSet;
import com.talnemex.ipc.core.PsCoreIpcApiServicesImpl;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast;

public class SessionSubscription {
    /**
     * Sent to the remote service in checkServiceCompatibility; the service's int reply is turned
     * into a ServicesCompatibilityState.
     */
    public static final int VERSION = 1;
    public static final Api API = PsCoreApiSet.SESSION_SUBSCRIPTION_API;
    private static final String TAG = "SessionSubscription";
    /**
     * Each MethodSignature names a remote method and lists its parameter types; the helpers below
     * pass it to invokeAsyncMethod together with API.
     */
    private static final MethodSignature SUBSCRIBE = new MethodSignature("subscribe");
    private static final MethodSignature UNSUBSCRIBE = new MethodSignature("unsubscribe");
    /**
     * The long.class entry lines up with the one-element argument array in notifySessionClosed,
     * where eventId is boxed to a Long.
     */
    private static final MethodSignature NOTIFY_SESSION_CLOSED = new MethodSignature("notifySessionClosed", long.class);
    /**
     * The parameter order, long then boolean, must match the array {eventId, availability} built
     * in updateLogoutAvailability; reordering only one side makes the signature and the arguments
     * disagree.
     */
    private static final MethodSignature UPDATE_LOGOUT_AVAILABILITY = new MethodSignature("updateLogoutAvailability", long.class, boolean.class);

    public static void notifySessionClosed(IPsCoreIpcApiServices pscoreIpc, long eventId, PendingCallback<Void> pendingCallback) {
        // Requires the concrete PsCoreIpcApiServicesImpl; any other IPsCoreIpcApiServices
        // implementation fails here with ClassCastException before anything is invoked. The
        // outcome reaches the caller through pendingCallback, not as a return value.
        PsCoreIpcApiServicesImpl pscore = (PsCoreIpcApiServicesImpl) pscoreIpc;
        pscore.invokeAsyncMethod(API, NOTIFY_SESSION_CLOSED, new Object[]{eventId}, pendingCallback);
    }

    public static void subscribe(IPsCoreIpcApiServices pscoreIpc, PendingCallback<Void> pendingCallback) {
        PsCoreIpcApiServicesImpl pscore = (PsCoreIpcApiServicesImpl) pscoreIpc;
        // No argument array is passed, which matches the empty parameter list of SUBSCRIBE.
        pscore.invokeAsyncMethod(API, SUBSCRIBE, pendingCallback);
    }

    public static void unsubscribe(IPsCoreIpcApiServices pscoreIpc, PendingCallback<Void> pendingCallback) {
        PsCoreIpcApiServicesImpl pscore = (PsCoreIpcApiServicesImpl) pscoreIpc;
        pscore.invokeAsyncMethod(API, UNSUBSCRIBE, pendingCallback);
    }

    public static void updateLogoutAvailability(IPsCoreIpcApiServices pscoreIpc, long eventId, boolean availability, PendingCallback<Void> pendingCallback) {
        PsCoreIpcApiServicesImpl pscore = (PsCoreIpcApiServicesImpl) pscoreIpc;
        pscore.invokeAsyncMethod(API, UPDATE_LOGOUT_AVAILABILITY, new Object[]{eventId, availability}, pendingCallback);
    }

    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @NonNull
        @Override
        public ServicesCompatibilityState checkServiceCompatibility(@NonNull Context context, @NonNull Object remoteService) throws RemoteException {
            // Starts at OLDER_REMOTE_SERVICE, so a failure that is not a RemoteException, such as
            // remoteService not being an ISessionSubscription, is logged and reported as an older
            // remote service.
            ServicesCompatibilityState result = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                int remoteVersion = ((ISessionSubscription) remoteService).checkServiceCompatibility(SessionSubscription.VERSION);
                result = ServicesCompatibilityState.fromId(remoteVersion);
            } catch (Exception e) {
                // Binder failures are rethrown so the caller sees them, while every other
                // exception is swallowed after logging.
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
            // Produces the ISessionSubscription object that checkServiceCompatibility and
            // getServiceApiVersion later cast remoteService to.
            return ISessionSubscription.Stub.asInterface(iBinder);
        }

        @Override
        public int getServiceApiVersion(@NonNull Context context, @NonNull Object remoteService) throws RemoteException {
            // Stays 0 when a non-RemoteException is caught, so the caller receives 0 both on that
            // failure and when the service itself reports 0.
            int result = 0;
            try {
                result = ((ISessionSubscription) remoteService).getServiceApiVersion();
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
            // Explicit component, so binding reaches only this service in the com.talnemex.pscore
            // package.
            serviceIntent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.userauth.remote.SessionSubscriptionService");

            return serviceIntent;
        }

        @Override
        public void onServiceIncompatible(@NonNull Context context, @NonNull ServicesCompatibilityState compatibilityState) {
            // Reports the incompatible remote as a local broadcast tagged with this API and the
            // state, for example OLDER_REMOTE_SERVICE when the compatibility check fell back to
            // its default.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, compatibilityState);
        }
    }
}

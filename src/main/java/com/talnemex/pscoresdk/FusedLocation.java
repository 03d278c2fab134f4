/*
 * Client for the remote fused location service: it fetches the last fused location, the last
 * relative location and the timezones for a list of geo points. Fused locations go straight to the
 * caller's PendingCallback, while the relative location arrives as a JSON string that Gson turns
 * into a RelativeLocation. Timezone requests pass a TimezoneCallback binder stub to the service;
 * each stub registers a weak reference in timezoneCallbacks. Whichever comes first, the service's
 * onDone or a disconnect of this API, removes that reference and completes the caller at most
 * once. ServiceStrategy supplies the binding intent, the interface conversion and the
 * compatibility checks.
 */
package com.talnemex.pscoresdk;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseAidl;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.IIpcApiServicesBuilder;
import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.MethodSignature;
import com.talnemex.ipc.core.PsCoreApiSet;
import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.ipc.util.MainHandler;
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback;
import com.talnemex.pscoresdk.callback.AsyncTimezoneCallback;
import com.talnemex.pscoresdk.data.geofence.GeoPoint;
import com.talnemex.pscoresdk.data.location.GeoTimezone;
import com.talnemex.pscoresdk.data.location.RelativeLocation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FusedLocation extends BaseAidl {

    /**
     * Sent by checkServiceCompatibility so the service can judge whether it matches this client.
     */
    public static final int VERSION = 2;

    public static final Api API = PsCoreApiSet.FUSED_LOCATION;

    private static final String TAG = "FusedLocation";

    private static final MethodSignature GET_LAST_FUSED_LOCATION = new MethodSignature("getLastFusedLocation"); //NON-NLS
    private static final MethodSignature GET_LAST_RELATIVE_LOCATION = new MethodSignature("getLastRelativeLocation"); //NON-NLS
    /**
     * The parameter types match the two-element array built in getTimezone: the point list first,
     * then the TimezoneCallback stub.
     */
    private static final MethodSignature GET_TIMEZONE = new MethodSignature("getTimezone", List.class, AidlAsyncTimezoneCallback.class); //NON-NLS

    /**
     * Pending timezone requests, guarded by synchronizing on this list. Weak references mean a
     * pending request does not keep the caller's callback alive, and removing an entry is what
     * claims the right to complete that request.
     */
    private final List<WeakReference<AsyncTimezoneCallback>> timezoneCallbacks = new ArrayList<>();
    /**
     * One Gson instance is reused for every relative location reply.
     */
    private final Gson gson = new Gson();
    private final ConnectionListener connectionListener = new ConnectionListener();

    public FusedLocation(Context context) {
        super(context, API, TAG);
    }

    @Override
    @NonNull
    public IIpcApiServicesBuilder<IPsCoreIpcApiServices> createEmptyBuilder() {
        return new IPsCoreIpcApiServices.Builder(getContext());
    }

    @Override
    public IConnectionListener getConnectionListener() {
        return connectionListener;
    }

    public void getLastFusedLocation(PendingCallback<Location> callback) {
        // With a null callback no remote call is made and nothing is reported.
        if (callback == null) {
            return;
        }
        invokeAsyncMethod(GET_LAST_FUSED_LOCATION, callback);
    }

    public void getLastRelativeLocation(PendingCallback<RelativeLocation> callback) {
        if (callback == null) {
            return;
        }
        // The reply data is cast to String and parsed; a cast or parse failure is logged and gives
        // null data with the service's status kept, so status OK with data "{bad" reaches the
        // caller as Result(null, OK).
        invokeAsyncMethod(GET_LAST_RELATIVE_LOCATION, result -> {
            if (result.status == Status.OK && result.data != null) {
                RelativeLocation location = null;
                try {
                    location = gson.fromJson((String) result.data, RelativeLocation.class);
                } catch (Exception e) {
                    Timber.e(e);
                }

                callback.onDataReceived(new Result<>(location, result.status));
            } else {
                // Any status other than OK, or OK with null data, is passed on with null data.
                callback.onDataReceived(new Result<>(null, result.status));
            }
        });
    }

    public void getTimezone(@NonNull List<GeoPoint> geoPoints, @NonNull AsyncTimezoneCallback callback, @NonNull PendingCallback<Void> statusCallback) {
        // The annotations do not stop nulls here. A null point list or callback skips the call and
        // reports UNDEFINED_EXCEPTION to statusCallback, or reports nothing if statusCallback is
        // also null. statusCallback covers only the call itself; the timezones arrive later
        // through TimezoneCallback.
        if (geoPoints != null && callback != null) {
            invokeAsyncMethod(GET_TIMEZONE, new Object[]{geoPoints, new TimezoneCallback(callback)}, statusCallback);
        } else if (statusCallback != null) {
            statusCallback.onDataReceived(new Result<>(null, Status.UNDEFINED_EXCEPTION));
        }
    }

    /**
     * An inner class, so each stub can reach this instance's timezoneCallbacks.
     */
    class TimezoneCallback extends AidlAsyncTimezoneCallback.Stub {

        @NonNull
        private final WeakReference<AsyncTimezoneCallback> timezoneCallbackReference;

        public TimezoneCallback(@NonNull AsyncTimezoneCallback callback) {
            this.timezoneCallbackReference = new WeakReference<>(callback);
            // Registered at construction, before the remote call, so a disconnect can complete the
            // request even if the service never replies.
            synchronized (timezoneCallbacks) {
                timezoneCallbacks.add(timezoneCallbackReference);
            }
        }

        @Override
        public void onDone(List<GeoTimezone> geoTimezones) {
            synchronized (timezoneCallbacks) {
                // False means a disconnect has already emptied the list and completed this request
                // with an empty result, so the late reply is dropped.
                if (!timezoneCallbacks.remove(timezoneCallbackReference)) {
                    return;
                }
            }
            // Delivery is posted to MainHandler.HANDLER instead of running on the thread that
            // invoked the stub.
            MainHandler.HANDLER.post(() -> notifyDone(geoTimezones));
        }

        void notifyDone(List<GeoTimezone> geoTimezones) {
            // If the caller's callback has been garbage collected, the reply is dropped without
            // notice.
            AsyncTimezoneCallback callback = timezoneCallbackReference.get();
            if (callback != null) {
                callback.onDone(geoTimezones);
            }
        }
    }

    private class ConnectionListener implements IConnectionListener {

        @Override
        public void onConnect() {

        }

        @Override
        public void onDisconnected(Api api) {
            // Disconnects reported for other APIs are ignored.
            if (!getApi().equals(api)) {
                return;
            }
            cleanupTimezoneCallbacks();
        }

        @Override
        public void onReconnect() {

        }

        private void cleanupTimezoneCallbacks() {
            List<WeakReference<AsyncTimezoneCallback>> callbacks;
            synchronized (timezoneCallbacks) {
                // The list is copied and cleared under the lock and the callbacks are called
                // outside it, so user code never runs while holding the lock that onDone and new
                // requests also take.
                callbacks = new ArrayList<>(timezoneCallbacks);
                timezoneCallbacks.clear();
            }
            // These completions run on the thread that reported the disconnect, not through
            // MainHandler.
            for (WeakReference<AsyncTimezoneCallback> reference : callbacks) {
                AsyncTimezoneCallback callback = reference.get();
                if (callback != null) {
                    // Complete pending requests with an empty result.
                    callback.onDone(new ArrayList<>());
                }
            }
        }
    }

    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object service) throws RemoteException {
            // Stays OLDER_REMOTE_SERVICE if anything other than RemoteException fails; such
            // failures are logged with empty text when the message is null.
            ServicesCompatibilityState result = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                result = ServicesCompatibilityState.fromId(((IFusedLocation) service).checkServiceCompatibility(FusedLocation.VERSION));
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                } else {
                    Timber.e(e, "Service Compatibility: %s", e.getMessage() != null ? e.getMessage() : ""); //NON-NLS
                }
            }
            return result;
        }

        @Override
        public Object getService(Context context, IBinder service) {
            return IFusedLocation.Stub.asInterface(service);
        }

        @Override
        public int getServiceApiVersion(Context context, Object service) throws RemoteException {
            // Zero is returned when a failure other than RemoteException occurs.
            int result = 0;
            try {
                result = ((IFusedLocation) service).getServiceApiVersion();
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                } else {
                    Timber.e(e, "Service Api Version: %s", e.getMessage() != null ? e.getMessage() : ""); //NON-NLS
                }
            }
            return result;
        }

        @Override
        public Intent getServiceIntent(Context context) {
            Intent intent = new Intent();
            // Must name the remote service class exactly, because the intent targets that one
            // component.
            intent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.enginedata.remote.location.FusedLocationService"); //NON-NLS
            return intent;
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState state) {
            // Reports the incompatible state for this API as a local broadcast.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, state);
        }
    }
}

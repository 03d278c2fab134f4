/*
 * Gives client code asynchronous access to a remote geofence service over Android binder IPC. Each
 * instance gets binding and call dispatch from BaseAidl and sends task posting, task removal and
 * task id lookup as asynchronous calls named by MethodSignature constants. The static overloads
 * send the same calls through an IPsCoreIpcApiServices object that is already built. The nested
 * ServiceStrategy tells the IPC layer how to find the service by explicit component, wrap its
 * binder, read its API version and check compatibility, and it sends a local broadcast when the
 * service is found incompatible.
 */
package com.talnemex.pscoresdk;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.talnemex.pscoresdk.data.geofence.GeoFenceTask;

public class GeoFence extends BaseAidl {
    private static final String TAG = "GeoFence";

    /**
     * API names this service to the IPC layer; the static overloads pass it explicitly because
     * they work without this instance's own binding.
     */
    public static final Api API = PsCoreApiSet.GEO_FENCE_API;
    public final static int VERSION = 2;

    private final IConnectionListener connectionListener = new ConnectionListener();
    /**
     * Each signature pairs a remote method name with its parameter types. The argument arrays
     * built below must match these types in order; for example, REMOVE_TASK declares one long, so
     * the taskId argument is boxed into the array as a Long.
     */
    private static final MethodSignature POST_TASK = new MethodSignature("postTask", new Class[] {GeoFenceTask.class});
    private static final MethodSignature REMOVE_TASK = new MethodSignature("removeTask", new Class[] {long.class});
    private static final MethodSignature GET_GEO_FENCING_TASK_ID = new MethodSignature("getGeoFencingTaskId", new Class[] {GeoFenceTask.class});

    public GeoFence(Context context) {
        super(context, API, TAG);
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
     * Returns at once; the new task's Long result arrives later through callback.
     */
    public void postTask(@NonNull GeoFenceTask task, PendingCallback<Long> callback) {
        invokeAsyncMethod(POST_TASK, new Object[] {task}, callback);
    }

    public void removeTask(long taskId, PendingCallback<Integer> callback) {
        invokeAsyncMethod(REMOVE_TASK, new Object[] {taskId}, callback);
    }

    public void getGeoFencingTaskId(@NonNull GeoFenceTask task, PendingCallback<Long> callback) {
        invokeAsyncMethod(GET_GEO_FENCING_TASK_ID, new Object[] {task}, callback);
    }

    /**
     * Static variant for callers that share one services object. That object must be a
     * PsCoreIpcApiServicesImpl, or the cast throws ClassCastException before any call is sent.
     */
    public static void postTask(@NonNull final IPsCoreIpcApiServices ipcApiServices, @NonNull GeoFenceTask task, PendingCallback<Long> callback) {
        ((PsCoreIpcApiServicesImpl)ipcApiServices).invokeAsyncMethod(
                API,
                POST_TASK,
                new Object[] {task},
                callback
        );
    }

    public static void removeTask(@NonNull final IPsCoreIpcApiServices ipcApiServices, long taskId, PendingCallback<Integer> callback) {
        ((PsCoreIpcApiServicesImpl)ipcApiServices).invokeAsyncMethod(
                API,
                REMOVE_TASK,
                new Object[] {taskId},
                callback
        );
    }

    public static void getGeoFencingTaskId(@NonNull final IPsCoreIpcApiServices ipcApiServices, @NonNull GeoFenceTask task, PendingCallback<Long> callback) {
        ((PsCoreIpcApiServicesImpl)ipcApiServices).invokeAsyncMethod(
                API,
                GET_GEO_FENCING_TASK_ID,
                new Object[] {task},
                callback
        );
    }

    /**
     * All three hooks are empty, so connect, reconnect and disconnect events do nothing in this
     * class.
     */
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
            return IGeoFence.Stub.asInterface(iBinder);
        }

        /**
         * A RemoteException is rethrown so the IPC layer sees the broken connection. Any other
         * failure, such as o not being an IGeoFence, is logged and reported as version 0.
         */
        @Override
        public int getServiceApiVersion(Context context, Object o) throws RemoteException {
            try {
                return ((IGeoFence) o).getServiceApiVersion();
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                } else {
                    Log.e(TAG, "Service Api Version" + e.getMessage(), e);
                    return 0;
                }
            }
        }

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object o) throws RemoteException {
            // The state starts as OLDER_REMOTE_SERVICE, so a non-remote failure during the check
            // falls back to that state instead of propagating.
            ServicesCompatibilityState state = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;

            try {
                // Sends 2, the same number as VERSION, and maps the integer the service returns to
                // a state through fromId.
                state = ServicesCompatibilityState.fromId(((IGeoFence) o).checkServiceCompatibility(2));
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                } else {
                    Log.e(TAG, "Service Compatibility: " + e.getMessage(), e);
                }
            }

            return state;
        }

        @Override
        public Intent getServiceIntent(Context context) {
            Intent intent = new Intent();
            // The explicit component name means the intent targets exactly this class in the
            // com.talnemex.pscore package, rather than being resolved by action.
            intent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.geofence.remote.GeoFenceService");

            return intent;
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState state) {
            // Tells in-process listeners about the incompatibility, tagged with this API and the
            // state that caused it.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, state);
        }
    }
}

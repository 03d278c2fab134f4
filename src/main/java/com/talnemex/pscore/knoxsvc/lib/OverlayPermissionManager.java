/*
 * Runs an action once the app may draw overlays, asking the bound service to grant the permission
 * when it is missing. If the permission is already held, the action is posted straight to the main
 * thread. Otherwise it becomes a grant request on a WorkerQueue when the connection is Connected,
 * or waits in knoxSvcOnConnectRunnables until the listener sees Connected. The worker thread calls
 * grantOverlayPermission and then posts the action to the main thread. The Callback overloads can
 * also fall back to OverlayPermissionsHelper once the connection has recorded an error. connect
 * starts the queue and the binding; disconnect tears both down.
 */
package com.talnemex.pscore.knoxsvc.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talnemex.pscore.knoxsvc.lib.overlay.OverlayPermissionsHelper;
import com.talnemex.pscore.knoxsvc.utils.WorkerQueue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class OverlayPermissionManager {

    private static final String TAG = OverlayPermissionManager.class.getSimpleName();
    private final KnoxUtilsSvcConnection knoxUtilsSvcConnection;
    private final Context context;
    /**
     * Every action ends up running on the main thread through this handler.
     */
    private final Handler mainHandler;

    private final WorkerQueue workerQueue;

    private static final String WORKER_THREAD_NAME = "overlay-permission-manager-queue";

    /**
     * Actions waiting for Connected. They are posted and cleared once the connection reaches
     * Connected, and dropped without running on disconnect.
     */
    private final List<Runnable> knoxSvcOnConnectRunnables = new ArrayList<>();

    private final KnoxUtilsSvcConnection.ConnectionStateListener knoxSvcConnListener =
            new KnoxUtilsSvcConnection.ConnectionStateListener() {
                @Override
                public void onConnStateChanged(KnoxUtilsSvcConnection.ConnectionState newState) {
                    // Other states leave waiting actions in place.
                    if (newState == KnoxUtilsSvcConnection.ConnectionState.Connected) {
                        for (Runnable runnable : knoxSvcOnConnectRunnables) {
                            postGrantOverlayPermissionAction(runnable);
                        }
                        knoxSvcOnConnectRunnables.clear();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Errors are only logged here; the Callback overload reads getLastError itself
                    // to choose the fallback.
                    Log.e(TAG, "KnoxUtilsSvcConnection error", e);
                }
            };

    /**
     * Provides information about overlay permissions status
     * @param context Context
     * @return {@code true} if permitted
     */
    public static boolean isOverlayPermissionsGranted(Context context) {
        final boolean result = Settings.canDrawOverlays(context);
        return result;
    }

    /**
     * Wraps a runnable so the worker can tell its own actions apart; invokeOnWorkerAction ignores
     * any other object.
     */
    public static class GrantOverlayPermissionAction {
        final Runnable callback;

        private GrantOverlayPermissionAction(Runnable callback) {
            this.callback = callback;
        }
    }

    /**
     * Adapts the helper's result to Callback: a null exception means success. It returns null as
     * the Unit value the Kotlin function type expects.
     */
    private static Unit invokeCheckCallback(Callback callback, Exception e) {
        if (e == null) {
            callback.onSuccess();
        } else {
            callback.onError(e);
        }
        return null;
    }

    /**
     * Nothing binds or starts here; connect must be called. The connection's Handler binds to this
     * thread's Looper.
     */
    public OverlayPermissionManager(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());

        knoxUtilsSvcConnection = new KnoxUtilsSvcConnection(context, knoxSvcConnListener);

        workerQueue = new WorkerQueue(WORKER_THREAD_NAME,
                this::invokeOnWorkerAction);
    }

    /**
     * Runs on the worker queue's thread.
     */
    private void invokeOnWorkerAction(Object action) {
        if (action instanceof GrantOverlayPermissionAction) {
            final GrantOverlayPermissionAction newAction = (GrantOverlayPermissionAction) action;
            requestOverlayPermAndRun(newAction.callback);
        }
    }

    private void postGrantOverlayPermissionAction(Runnable runnable) {
        final GrantOverlayPermissionAction action = new GrantOverlayPermissionAction(runnable);
        try {
            // A failed post is only logged, and the runnable never runs.
            workerQueue.postAction(action);
        } catch (Exception e) {
            Log.e(TAG, "Failed to grant overlay perm", e);
        }
    }

    private void requestOverlayPermAndRun(Runnable runnable) {
        try {
            // Only CallbackRunnable carries the flag; plain runnables always get the regular
            // grant.
            final boolean ignoreProvisioningStatus = runnable instanceof CallbackRunnable
                    && ((CallbackRunnable) runnable).ignoreProvisioningStatus;

            knoxUtilsSvcConnection.grantOverlayPermission(context.getPackageName(), 10_000, ignoreProvisioningStatus);
            Log.d(TAG, "Overlay permissions granted");
        } catch (Exception e) {
            Log.d(TAG, "Failed to grant overlay perm", e);
        }

        // CallbackRunnable runs whether or not the grant succeeded and checks the actual permission
        // itself. A plain Runnable runs only when the permission is granted.
        if (runnable instanceof CallbackRunnable || isOverlayPermissionsGranted(context)) {
            // A plain Runnable is dropped silently when the permission is still missing.
            mainHandler.post(runnable);
        }
    }

    /**
     * This overload never falls back to the helper; if the connection never reaches Connected, the
     * action waits until disconnect drops it.
     */
    public void checkOverlayPermAndRun(Runnable onSuccessAction) {
        if (isOverlayPermissionsGranted(context)) {
            mainHandler.post(onSuccessAction);
            return;
        }

        if (knoxUtilsSvcConnection.getConnState() == KnoxUtilsSvcConnection.ConnectionState.Connected) {
            postGrantOverlayPermissionAction(onSuccessAction);
        } else {
            knoxSvcOnConnectRunnables.add(onSuccessAction);
        }
    }

    public void connect() {
        workerQueue.start();
        knoxUtilsSvcConnection.connect();
    }

    public void disconnect() {
        knoxUtilsSvcConnection.disconnect();
        knoxSvcOnConnectRunnables.clear();
        workerQueue.stop();
    }

    public KnoxUtilsSvcConnection.ConnectionState getConnectionState() {
        return knoxUtilsSvcConnection.getConnState();
    }

    /**
     * Callback interface for overlay permission checking.
     */
    public interface Callback {
        /**
         * Called when overlay permission is granted and action can be executed.
         */
        void onSuccess();

        /**
         * Called when overlay permission request fails or is denied.
         * @param error The exception that occurred during permission checking
         */
        void onError(@NonNull Exception error);
    }

    public void checkOverlayPermAndRun(Callback callback) {
        checkOverlayPermAndRun(false, callback);
    }

    public void checkOverlayPermAndRun(boolean ignoreProvisioningStatus, Callback callback) {
        // Wrapping the callback means it always receives onSuccess or onError when the runnable
        // runs, whatever the grant outcome.
        final Runnable onSuccessAction = new CallbackRunnable(context, callback, ignoreProvisioningStatus);

        if (isOverlayPermissionsGranted(context)) {
            mainHandler.post(onSuccessAction);
            return;
        }

        KnoxUtilsSvcConnection.ConnectionState connectionState = knoxUtilsSvcConnection.getConnState();
        if (connectionState == KnoxUtilsSvcConnection.ConnectionState.Connected) {
            postGrantOverlayPermissionAction(onSuccessAction);
        } else {
            // The last error is cleared at the start of each connect and on a successful
            // connection, so the fallback applies only after a failure that has not since been
            // cleared.
            if (knoxUtilsSvcConnection.getLastError() != null) {
                // Service is not able to connect, fall back to OverlayPermissionsHelper.
                OverlayPermissionsHelper helper = new OverlayPermissionsHelper(context, e -> invokeCheckCallback(callback, e));
                helper.getOverlayPermissions();
            } else {
                // No error recorded yet, for example while still Connecting, so the action waits
                // for Connected.
                knoxSvcOnConnectRunnables.add(onSuccessAction);
            }
        }
    }

    /**
     * Callback implementation.
     */
    public static class CallbackRunnable implements Runnable {

        @NonNull
        private final Context context;

        @NonNull
        private final Callback callback;

        private final boolean ignoreProvisioningStatus;

        public CallbackRunnable(@NonNull Context context, @NonNull Callback callback, boolean ignoreProvisioningStatus) {
            this.context = context;
            this.callback = callback;
            this.ignoreProvisioningStatus = ignoreProvisioningStatus;
        }

        @Override
        public void run() {
            // Re-checks the actual permission when the runnable runs instead of relying on the
            // grant result.
            if (OverlayPermissionManager.isOverlayPermissionsGranted(context)) {
                callback.onSuccess();
                Log.d(TAG, "Overlay permissions granted");
            } else {
                callback.onError(new Exception("Permission was not granted."));
                Log.d(TAG, "Failed to grant overlay perm");
            }
        }
    }
}

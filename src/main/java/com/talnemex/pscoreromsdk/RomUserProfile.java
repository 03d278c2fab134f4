/*
 * Gives clients access to a remote user-profile service over IPC. Each request names a remote
 * method through a MethodSignature and is sent either through the inherited invokeAsyncMethod or,
 * in the static variants, through a PsCoreRomIpcApiServicesImpl that the caller supplies. Profile
 * lists arrive as JSON text and are parsed with Gson into RomUserProfileData arrays, while user
 * states arrive as a map from user id to state code and are turned into UserState lists. Instance
 * profile requests are kept in a shared synchronized list, so a disconnect of this API can answer
 * each pending one with NO_SERVICE_CONNECTION, and a reply that arrives later is dropped.
 * ServiceStrategy tells the IPC layer how to bind the service, read its version, check
 * compatibility and broadcast when the service is incompatible.
 */
package com.talnemex.pscoreromsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseAidl;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.IIpcApiServices;
import com.talnemex.ipc.core.IIpcApiServicesBuilder;
import com.talnemex.ipc.core.IPsCoreRomIpcApiServices;
import com.talnemex.ipc.core.IpcResult;
import com.talnemex.ipc.core.IpcResultKt;
import com.talnemex.ipc.core.MethodSignature;
import com.talnemex.ipc.core.PsCoreRomIpcApiServicesImpl;
import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.RomApiSet;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.ipc.util.MainHandler;
import com.talnemex.ipc.util.RunOrFallback;
import com.talnemex.pscoreromsdk.rom.broadcast.RomServiceCompatibilityLocalBroadcast;
import com.talnemex.pscoreromsdk.rom.data.RomUserProfileData;
import com.talnemex.pscoreromsdk.rom.data.UserState;
import com.talnemex.pscoreromsdk.rom.listener.RomPendingCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "RedundantSuppression", "deprecation"})
public class RomUserProfile extends BaseAidl {

    private static final String TAG = "RomUserProfile";


    // Identifies this service to the base class, to version lookups in runForApi and
    // RunOrFallback, and to every static invoke; onDisconnected also compares against it.
    public static final Api API = RomApiSet.ROM_USER_PROFILE_API;

    // Sent to the service by checkServiceCompatibility. API_4 and API_5 below are the lowest
    // remote versions at which the gated calls are sent.
    public static final int VERSION = 5;
    public static final int API_4 = 4;

    public static final int API_5 = 5;

    // Each signature pairs a remote method name with its parameter types. The argument arrays
    // passed with it must match these types, for example a boxed long for long.class.
    @Deprecated
    private static final MethodSignature GET_USER_PROFILES = new MethodSignature("getUserProfiles");

    @Deprecated
    private static final MethodSignature LOGOUT_BY_USER_ID = new MethodSignature("logoutByUserId",
            new Class[]{long.class});

    @Deprecated
    private static final MethodSignature ACTIVATE_USER = new MethodSignature("activateUser",
            new Class[]{long.class, String.class});

    private static final MethodSignature ACTIVATE_USER_SSO = new MethodSignature("activateUserSSO",
            new Class[]{long.class});

    private static final MethodSignature SWITCH_DRIVERS = new MethodSignature("switchDrivers");

    @Deprecated
    private static final MethodSignature REQUEST_LOGIN = new MethodSignature("requestLogin");

    @Deprecated
    private static final MethodSignature REQUEST_LOGIN_FROM = new MethodSignature("requestLoginFrom",
            new Class[]{String.class});

    private static final MethodSignature GET_USER_STATE_MAP = new MethodSignature("getUserStateMap");

    private static final MethodSignature RESTORE_DRIVER_AND_SHOW_LOCK_SCREEN = new MethodSignature(
            "restoreDriverAndShowLockScreen");

    private static final MethodSignature SWITCH_DRIVERS_MAKE_ACTIVE = new MethodSignature("switchDriversMakeActive");


    // A single instance is returned by getConnectionListener, so disconnect handling always sees
    // this object's pending profile list.
    private final ConnectionListener connectionListener = new ConnectionListener();

    // Holds each caller callback from the moment its request is sent until it is answered, either
    // by the reply or by a disconnect. Every access synchronizes on the list itself, because
    // replies and disconnects can come from different threads. If the same callback is registered
    // twice, it is stored twice.
    private final List<RomPendingCallback<? super RomUserProfileData[]>> profilePendingCallbacks = new ArrayList<>();


    public RomUserProfile(Context context) {
        super(context, API, TAG);
    }

    public void getUserProfiles(Handler handler,
                                RomPendingCallback<? super RomUserProfileData[]> callback) {
        // A null callback sends nothing, because the reply would have no receiver.
        if (callback == null) {
            return;
        }
        // Registered before the call is sent, so a disconnect that happens during or right after
        // sending can still answer it.
        synchronized (profilePendingCallbacks) {
            profilePendingCallbacks.add(callback);
        }
        PendingCallback<String> profileCallback = new PendingCallback<String>() {
            @Override
            public void onDataReceived(Result<String> result) {
                Type type = new TypeToken<RomUserProfileData[]>() {
                }.getType();
                RomUserProfileData[] profiles = new Gson().fromJson(result.data, type);
                // The callback is removed before it is invoked, and it is not invoked if a
                // disconnect has already answered it.
                synchronized (profilePendingCallbacks) {
                    if (!profilePendingCallbacks.remove(callback)) {
                        return;
                    }
                }
                // Invoked outside the lock, so caller code never runs while holding the list's
                // monitor.
                callback.onDataReceived(profiles, result.status);
            }
        };
        invokeAsyncMethod(handler, GET_USER_PROFILES, profileCallback);
    }

    // Converts the state map into a list. For example, an OK reply of {7→2} gives one UserState
    // built from (7, 2). A reply with any other status gives an empty list that keeps the original
    // status. When the status is OK, data must be non-null, because entrySet is called on it
    // directly.
    public void getUserStateList(Handler handler, PendingCallback<List<UserState>> callback) {
        getUserStateMap(handler, new PendingCallback<Map<Long, Long>>() {
            @Override
            public void onDataReceived(Result<Map<Long, Long>> result) {
                List<UserState> list = new ArrayList<>();
                if (result.status == Status.OK) {
                    for (Map.Entry<Long, Long> entry : result.data.entrySet()) {
                        list.add(UserState.fromStateCode(entry.getKey(), entry.getValue()));
                    }
                }
                callback.onDataReceived(new Result<>(list, result.status));
            }
        });
    }

    private void getUserStateMap(Handler handler, PendingCallback<Map<Long, Long>> callback) {
        invokeAsyncMethod(handler, GET_USER_STATE_MAP, callback);
    }

    // The id is boxed into an Object array so that it matches the long.class parameter in
    // LOGOUT_BY_USER_ID.
    public void logoutByUserId(Handler handler, long userId, PendingCallback<Void> callback) {
        invokeAsyncMethod(handler, LOGOUT_BY_USER_ID, new Object[]{userId}, callback);
    }

    @Deprecated
    public void requestLogin(Handler handler, PendingCallback<Void> callback) {
        requestLoginNow(handler, callback);
    }

    private void requestLoginNow(Handler handler, PendingCallback<Void> callback) {
        invokeAsyncMethod(handler, REQUEST_LOGIN, callback);
    }

    // RunOrFallback receives version 5 together with two actions: requestLoginFrom carrying the
    // rfid, and a plain requestLogin. The plain fallback sends no rfid, so the source is not
    // passed to the service on that path.
    @Deprecated
    public void requestLoginFrom(Handler handler, String rfid, PendingCallback<Void> callback) {
        int availableVersion = API_5;
        RunOrFallback.runOrFallback(availableVersion, API, getServices(),
                () -> requestLoginFromNow(handler, rfid, callback),
                () -> requestLoginNow(handler, callback),
                callback
        );
    }

    // Static accessors that the static requestLoginFrom lambdas use to reach the private
    // signatures.
    private static MethodSignature getRequestLoginFromSignature() {
        return REQUEST_LOGIN_FROM;
    }

    private static MethodSignature getRequestLoginSignature() {
        return REQUEST_LOGIN;
    }

    private void requestLoginFromNow(Handler handler, String rfid, PendingCallback<Void> callback) {
        invokeAsyncMethod(handler, REQUEST_LOGIN_FROM, new Object[]{rfid}, callback);
    }

    public void switchDrivers(Handler handler, PendingCallback<Void> callback) {
        invokeAsyncMethod(handler, SWITCH_DRIVERS, callback);
    }

    public void activateUserSSO(Handler handler, long driverId, PendingCallback<Integer> callback) {
        invokeAsyncMethod(handler, ACTIVATE_USER_SSO, new Object[]{driverId}, callback);
    }

    public void activateUser(Handler handler, long driverId, String pwd, PendingCallback<Boolean> callback) {
        invokeAsyncMethod(handler, ACTIVATE_USER, new Object[]{driverId, pwd}, callback);
    }


    // Reads the remote version of API from services. If the read succeeds and the version is at
    // least apiLevel, the runnable runs at once on the calling thread and no result is posted
    // here. Otherwise, a Void result carrying an error status is posted to the callback.
    public static void runForApi(int apiLevel, IIpcApiServices services, Handler handler,
                                 PendingCallback<Void> callback, Runnable runnable) {
        IpcResult<Integer> api = services.getRemoteServiceVersion(API);
        Result<Void> result;
        if (api instanceof IpcResult.Success) {
            if (IpcResultKt.dataOrZero(api) >= apiLevel) {
                runnable.run();
                return;
            }
            // For example, with a remote version of 3 and an apiLevel of 4, the call is not made
            // and the callback receives INCOMPATIBLE_OLDER_REMOTE_SERVICE.
            result = new Result<>(null, Status.INCOMPATIBLE_OLDER_REMOTE_SERVICE);
        } else {
            // A failed version read is reported with the status that convertFailure derives from
            // the failure's exception.
            result = new Result<>(null, IpcResultKt.convertFailure(((IpcResult.Failure) api).getStatusException()));
        }
        if (callback != null) {
            // Posted on MainHandler.HANDLER, not on the handler argument. With a null callback,
            // the refusal goes unreported.
            MainHandler.HANDLER.post(() -> callback.onDataReceived(result));
        }

    }

    // The call is sent only when the remote service reports version 4 or higher. The same callback
    // receives either the remote reply or the refusal from runForApi.
    public void switchDriversMakeActive(Handler handler, PendingCallback<Void> callback) {
        int availableVersion = API_4;
        runForApi(availableVersion, getServices(), handler, callback, () ->
                invokeAsyncMethod(handler, getSwitchDriversMakeActiveSignature(), callback));
    }

    private static MethodSignature getSwitchDriversMakeActiveSignature() {
        return SWITCH_DRIVERS_MAKE_ACTIVE;
    }

    public void restoreDriverAndShowLockScreen(Handler handler, PendingCallback<Void> callback) {
        invokeAsyncMethod(handler, RESTORE_DRIVER_AND_SHOW_LOCK_SCREEN, callback);
    }


    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public IIpcApiServicesBuilder<? extends IIpcApiServices> createEmptyBuilder() {
        return new IPsCoreRomIpcApiServices.Builder(getContext());
    }

    @Override
    public IConnectionListener getConnectionListener() {
        return connectionListener;
    }

    // An inner class, so it shares the enclosing instance's profilePendingCallbacks and getApi.
    public class ConnectionListener implements IConnectionListener {

        @Override
        public void onDisconnected(Api api) {
            // Disconnects reported for other APIs leave the pending profile requests untouched.
            if (getApi().equals(api)) {
                //回调出去
                ArrayList<RomPendingCallback<? super RomUserProfileData[]>> callbacks;
                synchronized (profilePendingCallbacks) {
                    // The list is copied and cleared under the lock, and the callbacks are then
                    // run outside it. A reply that arrives after this finds its callback gone, so
                    // it cannot answer a second time.
                    callbacks = new ArrayList<>(profilePendingCallbacks);
                    profilePendingCallbacks.clear();
                }
                for (RomPendingCallback<? super RomUserProfileData[]> c : callbacks) {
                    c.onDataReceived(null, Status.NO_SERVICE_CONNECTION);
                }
            }
        }

        @Override
        public void onConnect() {

        }

        @Override
        public void onReconnect() {

        }
    }

    // Unlike the instance method, this callback is never added to profilePendingCallbacks. A
    // disconnect therefore does not answer it, and whatever reply arrives is passed straight
    // through.
    @Deprecated
    public static void getUserProfiles(IPsCoreRomIpcApiServices services, Handler handler,
                                       @NonNull RomPendingCallback<? super RomUserProfileData[]> callback) {
        PendingCallback<String> profileCallback = new PendingCallback<String>() {
            @Override
            public void onDataReceived(Result<String> result) {
                Type type = new TypeToken<RomUserProfileData[]>() {
                }.getType();
                RomUserProfileData[] profiles = new Gson().fromJson(result.data, type);
                callback.onDataReceived(profiles, result.status);
            }
        };
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, GET_USER_PROFILES, profileCallback);
    }


    // Uses the same map-to-list conversion as the instance getUserStateList, with the same
    // empty-list result for non-OK statuses.
    public static void getUserStateList(IIpcApiServices services, Handler handler, PendingCallback<List<UserState>> callback) {
        getUserStateMap(services, handler, new PendingCallback<Map<Long, Long>>() {
            @Override
            public void onDataReceived(Result<Map<Long, Long>> result) {
                List<UserState> list = new ArrayList<>();
                if (result.status == Status.OK) {
                    for (Map.Entry<Long, Long> entry : result.data.entrySet()) {
                        list.add(UserState.fromStateCode(entry.getKey(), entry.getValue()));
                    }

                }
                callback.onDataReceived(new Result<>(list, result.status));
            }
        });
    }

    // Like every static helper here, this casts services to PsCoreRomIpcApiServicesImpl, so any
    // other implementation of the interface throws ClassCastException.
    private static void getUserStateMap(IIpcApiServices services, Handler handler, PendingCallback<Map<Long, Long>> callback) {
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, GET_USER_STATE_MAP, callback);
    }

    @Deprecated
    public static void logoutByUserId(IPsCoreRomIpcApiServices services, Handler handler, long userId, PendingCallback<Void> callback) {
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, LOGOUT_BY_USER_ID, new Object[]{userId}, callback);
    }

    @Deprecated
    public static void requestLogin(IPsCoreRomIpcApiServices services, Handler handler, PendingCallback<Void> callback) {
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, REQUEST_LOGIN, callback);
    }

    // Same version-5 choice as the instance requestLoginFrom, but sent through the caller's
    // services and using the static signature accessors.
    @Deprecated
    public static void requestLoginFrom(IPsCoreRomIpcApiServices ipcApiServices, Handler handler, String from, PendingCallback<Void> callback) {
        int availableVersion = API_5;
        RunOrFallback.runOrFallback(availableVersion, API, ipcApiServices,
                () -> ((PsCoreRomIpcApiServicesImpl) ipcApiServices).invokeAsyncMethod(handler, API,
                        RomUserProfile.getRequestLoginFromSignature(), new Object[]{from}, callback),
                () -> ((PsCoreRomIpcApiServicesImpl) ipcApiServices).invokeAsyncMethod(handler, API,
                        RomUserProfile.getRequestLoginSignature(), callback),
                callback
        );
    }


    public static void restoreDriverAndShowLockScreen(IIpcApiServices services, Handler handler, PendingCallback<Void> callback) {
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, RESTORE_DRIVER_AND_SHOW_LOCK_SCREEN, callback);
    }

    @Deprecated
    public static void switchDrivers(IPsCoreRomIpcApiServices services, Handler handler, PendingCallback<Void> callback) {
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, SWITCH_DRIVERS, callback);
    }

    // Gated at version 4 through runForApi, as in the instance method, but with the caller's
    // services.
    public static void switchDriversMakeActive(IPsCoreRomIpcApiServices ipcApiServices, Handler handler, PendingCallback<Void> callback) {
        int availableVersion = API_4;
        runForApi(availableVersion, ipcApiServices, handler, callback,
                () -> ((PsCoreRomIpcApiServicesImpl) ipcApiServices).invokeAsyncMethod(handler, API, getSwitchDriversMakeActiveSignature(), callback));
    }

    @Deprecated
    public static void activateUser(IPsCoreRomIpcApiServices services, Handler handler, long driverId, String pwd, PendingCallback<Boolean> callback) {
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, ACTIVATE_USER, new Object[]{driverId, pwd}, callback);
    }

    public static void activateUserSSO(IPsCoreRomIpcApiServices services, Handler handler, long driverId, PendingCallback<Integer> callback) {
        ((PsCoreRomIpcApiServicesImpl) services).invokeAsyncMethod(handler, API, ACTIVATE_USER_SSO, new Object[]{driverId}, callback);
    }

    // Strategy that the IPC layer uses to bind and check the user-profile service.
    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @Override
        public Object getService(Context appContext, IBinder binder) {
            // asInterface is the standard AIDL conversion from a binder to the IRomUserProfile
            // interface.
            return IRomUserProfile.Stub.asInterface(binder);
        }

        @Override
        public Intent getServiceIntent(Context appContext) {
            Intent intent = new Intent();
            String packageName = "com.talnemex.pscore";
            String className = "com.talnemex.pscore.service.userauth.remote.RomUserProfileService";
            // An explicit component name, so binding targets exactly that service class and no
            // other.
            intent.setClassName(packageName, className);
            return intent;
        }

        @Override
        public int getServiceApiVersion(Context appContext, Object service) throws RemoteException {
            int apiVersion = 0;
            try {
                apiVersion = ((IRomUserProfile) service).getServiceApiVersion();
            } catch (Exception e) {
                // RemoteException is rethrown so that the IPC layer sees the failed binder call.
                // Other exceptions are logged, and a version of 0 is returned.
                if (e instanceof RemoteException) {
                    throw e;
                }
                Log.e(TAG, "Service Api Version: " + e, e);
            }
            return apiVersion;
        }

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context appContext,
                                                                    Object service) throws RemoteException {
            ServicesCompatibilityState servicesCompatibilityState = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                // Sends VERSION (5) to the service and maps the service's integer answer to a
                // state with fromId.
                return ServicesCompatibilityState.fromId(((IRomUserProfile) service).checkServiceCompatibility(VERSION));
            } catch (Exception e) {
                if (e instanceof RemoteException) {
                    throw e;
                }
                Log.e(TAG, "Service Compatibility: " + e, e);
            }
            // Reached only when a non-remote exception was caught. The service is then treated as
            // OLDER_REMOTE_SERVICE.
            return servicesCompatibilityState;
        }

        @Override
        public void onServiceIncompatible(Context appContext, ServicesCompatibilityState compatibilityState) {
            // Sends a local broadcast that carries the INCOMPATIBLE operation, this API and the
            // detected state.
            RomServiceCompatibilityLocalBroadcast.sendBroadcast(appContext, RomServiceCompatibilityLocalBroadcast
                    .Operation.INCOMPATIBLE, API, compatibilityState);
        }

    }
}

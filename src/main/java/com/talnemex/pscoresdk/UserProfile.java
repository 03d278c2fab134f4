/*
 * Forwards user profile, login and logout requests to a remote bound service through the IPC
 * layer, and hands each reply to a PendingCallback. Each request names a remote method by a
 * MethodSignature constant and passes its arguments as an Object array. Static variants cast a
 * supplied IPsCoreIpcApiServices to PsCoreIpcApiServicesImpl and pass API explicitly, while
 * instance variants use the invocation inherited from BaseAidl. The user-options requests put an
 * adapter in front of the caller's callback so that a JSON string reply reaches the caller as a
 * map. The nested ServiceStrategy tells the IPC layer how to build the bind intent, wrap the
 * binder and check the remote service's version and compatibility.
 */
package com.talnemex.pscoresdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.ipc.util.RunOrFallback;
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.pscoresdk.data.profile.AuthData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV10;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV11;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV12;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV2;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV4;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV5;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV6;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV7;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV8;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV9;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one piece of per-instance state, the connection listener. Every request either goes
 * through BaseAidl's invokeAsyncMethod, which was given API in the constructor, or through the
 * services object passed to a static method.
 */
@Deprecated
public class UserProfile extends BaseAidl {

    /**
     * Sent to the remote service in checkServiceCompatibility, which answers with a state id.
     * Changing this number changes the version the remote side is asked to judge.
     */
    public static final int VERSION = 18;

    /**
     * Identifies this interface to the IPC layer. It is passed to the BaseAidl constructor, to
     * every static invokeAsyncMethod call, to the version check in requestLoginFrom, and to the
     * incompatibility broadcast.
     */
    public static final Api API = PsCoreApiSet.USER_PROFILE_API;
    private static final String TAG = "UserProfile";
    public static final String EXTRAS_KEY = "EXTRAS_KEY";
    /**
     * The remote API version that both requestLoginFrom methods hand to RunOrFallback. The check
     * decides whether the remote requestLoginFrom or the plain requestLogin is called.
     */
    public static final int REQUEST_LOGIN_MIN_VERSION = 15;

    /**
     * Each MethodSignature pairs a remote method name with its parameter types. Every argument
     * array built below must follow the same order; for example, ACTIVATE_USER declares long,
     * String, String, so activateUser passes {signer, name, key}.
     */
    private static final MethodSignature GET_USER_PROFILE_LIST_V2 = new MethodSignature("getUserProfileListV2");
    private static final MethodSignature GET_USER_PROFILE_LIST_V3 = new MethodSignature("getUserProfileListV3");
    private static final MethodSignature GET_USER_PROFILE_LIST_V4 = new MethodSignature("getUserProfileListV4");
    private static final MethodSignature GET_USER_PROFILE_LIST_V5 = new MethodSignature("getUserProfileListV5");
    private static final MethodSignature GET_USER_PROFILE_LIST_V6 = new MethodSignature("getUserProfileListV6");
    private static final MethodSignature GET_USER_PROFILE_LIST_V7 = new MethodSignature("getUserProfileListV7");
    private static final MethodSignature GET_USER_PROFILE_LIST_V8 = new MethodSignature("getUserProfileListV8");
    private static final MethodSignature GET_USER_PROFILE_LIST_V9 = new MethodSignature("getUserProfileListV9");
    private static final MethodSignature GET_USER_PROFILE_LIST_V10 = new MethodSignature("getUserProfileListV10");
    private static final MethodSignature GET_USER_PROFILE_LIST_V11 = new MethodSignature("getUserProfileListV11");
    private static final MethodSignature GET_USER_PROFILE_LIST_V12 = new MethodSignature("getUserProfileListV12");
    private static final MethodSignature GET_AUTH_DATA = new MethodSignature("getAuthData");
    /**
     * The parameter order is user id, then reason, and both onForceLogout methods build their
     * arrays in that order.
     */
    private static final MethodSignature ON_FORCE_LOGOUT = new MethodSignature("onForceLogout", long.class, String.class);
    private static final MethodSignature ON_UNAUTHORIZED = new MethodSignature("onUnauthorized", long.class);
    private static final MethodSignature ON_USER_TERMINATED = new MethodSignature("onUserTerminated", long.class);
    private static final MethodSignature REQUEST_LOGIN = new MethodSignature("requestLogin");
    private static final MethodSignature REQUEST_LOGIN_FROM = new MethodSignature("requestLoginFrom", String.class);
    private static final MethodSignature REQUEST_USER_PROFILE_RELOAD = new MethodSignature("requestUserProfileReload", long.class);
    private static final MethodSignature ACTIVATE_USER = new MethodSignature("activateUser", long.class, String.class, String.class);
    private static final MethodSignature LOGIN = new MethodSignature("login", String.class, String.class);
    private static final MethodSignature LOGOUT_BY_USER_ID = new MethodSignature("logoutByUserId", long.class);
    private static final MethodSignature LOGOUT_BY_USER_ID_2 = new MethodSignature("logoutByUserId2", long.class);
    private static final MethodSignature ACTIVATE_USER_2 = new MethodSignature("activateUser2", long.class, String.class, String.class, String.class);
    private static final MethodSignature GET_USER_OPTIONS = new MethodSignature("getUserOptions", long.class);
    private static final MethodSignature ACTIVATE_USER_SILENTLY = new MethodSignature("activateUserSilently", long.class, String.class);
    private static final MethodSignature SWITCH_DRIVERS_SILENTLY = new MethodSignature("switchDriversSilently", long.class, String.class);
    /**
     * Declares four parameters, but both checkUpcomingLogout methods here fill only the user id
     * and send null for the ComponentName, the String and the Map.
     */
    private static final MethodSignature CHECK_UPCOMING_LOGOUT = new MethodSignature("checkUpcomingLogout", long.class, ComponentName.class, String.class, Map.class);

    /**
     * Created once per instance, and getConnectionListener returns this same object every time.
     */
    private final ConnectionListener connectionListener = new ConnectionListener();

    /**
     * Like every static request here, it casts services to PsCoreIpcApiServicesImpl. An argument
     * of any other IPsCoreIpcApiServices type throws ClassCastException before anything is sent.
     */
    @SuppressWarnings("deprecation")
    public static void activateUser(final IPsCoreIpcApiServices services, final long signer, final String name, final String key, final PendingCallback<Boolean> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, ACTIVATE_USER, new Object[]{signer, name, key}, callback);
    }

    /**
     * Same as activateUser, but sends the token as a fourth argument to match ACTIVATE_USER_2.
     */
    @SuppressWarnings("deprecation")
    public static void activateUser2(final IPsCoreIpcApiServices services, final long signer, final String name, final String key, final String token, final PendingCallback<Boolean> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, ACTIVATE_USER_2, new Object[]{signer, name, key, token}, callback);
    }

    public static void activateUserSilently(final IPsCoreIpcApiServices services, final long userId, final String token, final PendingCallback<Integer> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, ACTIVATE_USER_SILENTLY, new Object[]{userId, token}, callback);
    }

    /**
     * The remote getUserOptions replies with a String. This wrapper receives that String result
     * and converts it before the caller's map callback sees anything.
     */
    private static PendingCallback<String> convertUserOptionsCallback(PendingCallback<Map<String, String>> outsideCallback) {
        //From json string to a map
        return new PendingCallback<String>() {
            @Override
            public void onDataReceived(Result<String> result) {
                UserProfile.convertUserOptionsResult(outsideCallback, result);
            }
        };
    }

    /**
     * Uses raw types, so the casts and generics are not checked here. The outside callback always
     * receives a non-null map, and the status is carried over unchanged.
     */
    private static void convertUserOptionsResult(PendingCallback outsideCallback, Result result) {
        Gson gson;
        Type type;
        Map<String, String> map;
        String mapAsJson;
        Result<Map<String, String>> mapedResult;

        map = new HashMap<>();
        // On a failed status, any data is ignored, and the caller gets an empty map together with
        // the failing status.
        if (result.status != Status.OK) {
            mapedResult = new Result<>(map, result.status);
            outsideCallback.onDataReceived(mapedResult);
            return;
        }

        gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
        // HashMap<String, String> rather than a map of arbitrary objects.
        type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // A null payload is parsed as "{}", which gives an empty map. For example, a payload of
        // {"a":"1"} gives a map with the single entry a to 1.
        mapAsJson = result.data != null ? (String) result.data : "{}";
        // If parsing throws, the exception is swallowed here. Gson also returns null for a JSON
        // null, and both cases are turned into an empty map below.
        try {
            map = gson.fromJson(mapAsJson, type);
        } catch (Exception ex) {
            map = null;
        }

        // From here on, the map is never null, so an OK reply that cannot be parsed reaches the
        // caller as an empty map with status OK.
        map = map != null ? map : new HashMap<String, String>();

        // The status can only be OK at this point, because the other statuses returned earlier.
        mapedResult = new Result<>(map, result.status);
        outsideCallback.onDataReceived(mapedResult);
    }

    /**
     * The primary branch of the instance requestLoginFrom. It passes driverName as the single
     * String argument that REQUEST_LOGIN_FROM declares.
     */
    @SuppressWarnings("deprecation")
    private void requestLoginFromInstance(final String driverName, final PendingCallback callback) {
        invokeAsyncMethod(REQUEST_LOGIN_FROM, new Object[]{driverName}, callback);
    }

    /**
     * The fallback branch of the instance requestLoginFrom. It sends the plain login request
     * without the caller tag.
     */
    @SuppressWarnings("deprecation")
    void requestLoginInstance(final PendingCallback callback) {
        invokeAsyncMethod(REQUEST_LOGIN, callback);
    }

    /**
     * The static counterpart of requestLoginFromInstance, used as the primary branch of the static
     * requestLoginFrom.
     */
    @SuppressWarnings("deprecation")
    private static void requestLoginFromViaServices(IPsCoreIpcApiServices services, String driverName, final PendingCallback callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, REQUEST_LOGIN_FROM, new Object[]{driverName}, callback);
    }

    /**
     * The fallback branch of the static requestLoginFrom, which sends REQUEST_LOGIN with no
     * arguments.
     */
    @SuppressWarnings("deprecation")
    static void requestLoginViaServicesCall(IPsCoreIpcApiServices services, final PendingCallback callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, REQUEST_LOGIN, callback);
    }

    /**
     * The arguments go in the order token, then info, matching LOGIN's two String parameters.
     */
    public static void login(IPsCoreIpcApiServices services, String token, String info, final PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, LOGIN, new Object[]{token, info}, callback);
    }

    /**
     * Uses the second logout signature, whose reply is a Boolean rather than Void.
     */
    @SuppressWarnings("deprecation")
    public static void logoutByUserId2(IPsCoreIpcApiServices services, long userId, final PendingCallback<Boolean> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, LOGOUT_BY_USER_ID_2, new Object[]{userId}, callback);
    }

    /**
     * The reply is an Integer; the meaning of its values is defined by the remote side.
     */
    public static void switchDriversSilently(final IPsCoreIpcApiServices services, final long userId, final String name, final PendingCallback<Integer> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, SWITCH_DRIVERS_SILENTLY, new Object[]{userId, name}, callback);
    }

    /**
     * The callback is annotated as nullable. What happens to a null callback is decided by the IPC
     * layer, because this method passes it on unchanged.
     */
    public static void checkUpcomingLogout(IPsCoreIpcApiServices services, long userId, @Nullable final PendingCallback<Boolean> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, CHECK_UPCOMING_LOGOUT, new Object[]{userId, null, null, null}, callback);
    }

    /**
     * Sends no arguments, so GET_AUTH_DATA declares no parameter types.
     */
    public static void getAuthData(IPsCoreIpcApiServices services, PendingCallback<List<AuthData>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_AUTH_DATA, callback);
    }

    /**
     * The caller's map callback is wrapped by convertUserOptionsCallback, so the raw JSON reply is
     * never seen by the caller.
     */
    public static void getUserOptions(IPsCoreIpcApiServices services, long userId, PendingCallback<Map<String, String>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_OPTIONS, new Object[]{userId}, convertUserOptionsCallback(callback));
    }

    /**
     * The profile-list requests differ only in which remote signature they call and which data
     * class the list holds. This suffixless one maps to the V2 signature.
     */
    @Deprecated
    public static void getUserProfileList(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV2>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V2, callback);
    }

    @Deprecated
    public static void getUserProfileListV10(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV10>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V10, callback);
    }

    /**
     * V11 and V12 are the list requests here that carry no deprecation mark.
     */
    public static void getUserProfileListV11(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV11>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V11, callback);
    }

    public static void getUserProfileListV12(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV12>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V12, callback);
    }

    @Deprecated
    public static void getUserProfileListV3(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV3>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V3, callback);
    }

    @Deprecated
    public static void getUserProfileListV4(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV4>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V4, callback);
    }

    @Deprecated
    public static void getUserProfileListV5(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV5>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V5, callback);
    }

    @Deprecated
    public static void getUserProfileListV6(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV6>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V6, callback);
    }

    @Deprecated
    public static void getUserProfileListV7(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV7>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V7, callback);
    }

    @Deprecated
    public static void getUserProfileListV8(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV8>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V8, callback);
    }

    @Deprecated
    public static void getUserProfileListV9(IPsCoreIpcApiServices services, PendingCallback<List<UserProfileDataV9>> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, GET_USER_PROFILE_LIST_V9, callback);
    }

    /**
     * This static variant uses LOGOUT_BY_USER_ID with a Void callback, while the instance
     * logoutByUserId uses LOGOUT_BY_USER_ID_2 with a Boolean callback.
     */
    @Deprecated
    public static void logoutByUserId(IPsCoreIpcApiServices services, long userId, final PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, LOGOUT_BY_USER_ID, new Object[]{userId}, callback);
    }

    /**
     * Passes the user id and reason to the remote onForceLogout, and the callback only reports
     * completion.
     */
    public static void onForceLogout(IPsCoreIpcApiServices services, long userId, String reason, PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, ON_FORCE_LOGOUT, new Object[]{userId, reason}, callback);
    }

    public static void onUnauthorized(IPsCoreIpcApiServices services, long userId, PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, ON_UNAUTHORIZED, new Object[]{userId}, callback);
    }

    public static void onUserTerminated(IPsCoreIpcApiServices services, long userId, PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, ON_USER_TERMINATED, new Object[]{userId}, callback);
    }

    /**
     * Sends the login request without a caller tag, the same call that requestLoginFrom uses as
     * its fallback.
     */
    @Deprecated
    public static void requestLogin(IPsCoreIpcApiServices services, final PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, REQUEST_LOGIN, callback);
    }

    // Falls back to a plain login request when the remote service is older than REQUEST_LOGIN_MIN_VERSION
    @Deprecated
    public static void requestLoginFrom(final IPsCoreIpcApiServices services, final String callerTag,
                                        final PendingCallback<Void> callback) {
        // Both lambdas report to the same callback, which is also handed to runOrFallback itself.
        // Only the chosen branch runs, so the caller gets one kind of request or the other.
        RunOrFallback.runOrFallback(REQUEST_LOGIN_MIN_VERSION,
                UserProfile.API, services,
                () -> requestLoginFromViaServices(services, callerTag, callback),
                () -> requestLoginViaServicesCall(services, callback),
                callback
        );
    }

    /**
     * Asks the remote side to reload the given user's profile, and the callback carries no data.
     */
    public static void requestUserProfileReload(IPsCoreIpcApiServices services, long userId, final PendingCallback<Void> callback) {
        ((PsCoreIpcApiServicesImpl) services).invokeAsyncMethod(API, REQUEST_USER_PROFILE_RELOAD, new Object[]{userId}, callback);
    }

    /**
     * The instance variants need no services or API argument, because BaseAidl's invokeAsyncMethod
     * uses the API given to the constructor.
     */
    @Deprecated
    public void getUserProfileList(PendingCallback<List<UserProfileDataV2>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V2, callback);
    }

    public void getAuthData(PendingCallback<List<AuthData>> callback) {
        invokeAsyncMethod(GET_AUTH_DATA, callback);
    }

    /**
     * Unlike the static logoutByUserId, this sends LOGOUT_BY_USER_ID_2 and expects a Boolean
     * reply.
     */
    public void logoutByUserId(long userId, final PendingCallback<Boolean> callback) {
        invokeAsyncMethod(LOGOUT_BY_USER_ID_2, new Object[]{userId}, callback);
    }

    public void onForceLogout(long userId, String reason, PendingCallback<Void> callback) {
        invokeAsyncMethod(ON_FORCE_LOGOUT, new Object[]{userId, reason}, callback);
    }

    public void onUnauthorized(long userId, PendingCallback<Void> callback) {
        invokeAsyncMethod(ON_UNAUTHORIZED, new Object[]{userId}, callback);
    }

    public void onUserTerminated(long userId, PendingCallback<Void> callback) {
        invokeAsyncMethod(ON_USER_TERMINATED, new Object[]{userId}, callback);
    }

    @Deprecated
    public void requestLogin(final PendingCallback<Void> callback) {
        invokeAsyncMethod(REQUEST_LOGIN, callback);
    }

    // Falls back to a plain login request when the remote service is older than REQUEST_LOGIN_MIN_VERSION
    @Deprecated
    public void requestLoginFrom(String callerTag,
                                 final PendingCallback<Void> callback) {
        // The version check runs against this instance's own services from getServices(), not
        // against a services object supplied by the caller.
        RunOrFallback.runOrFallback(REQUEST_LOGIN_MIN_VERSION,
                UserProfile.API, getServices(),
                () -> requestLoginFromInstance(callerTag, callback),
                () -> requestLoginInstance(callback),
                callback
        );
    }

    public void requestUserProfileReload(long userId, final PendingCallback<Void> callback) {
        invokeAsyncMethod(REQUEST_USER_PROFILE_RELOAD, new Object[]{userId}, callback);
    }

    /**
     * This instance V3 request is not marked deprecated, although its static counterpart is.
     */
    public void getUserProfileListV3(PendingCallback<List<UserProfileDataV3>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V3, callback);
    }

    @Deprecated
    public void getUserProfileListV4(PendingCallback<List<UserProfileDataV4>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V4, callback);
    }

    @Deprecated
    public void getUserProfileListV5(PendingCallback<List<UserProfileDataV5>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V5, callback);
    }

    @Deprecated
    public void getUserProfileListV6(PendingCallback<List<UserProfileDataV6>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V6, callback);
    }

    @Deprecated
    public void getUserProfileListV7(PendingCallback<List<UserProfileDataV7>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V7, callback);
    }

    @Deprecated
    public void getUserProfileListV8(PendingCallback<List<UserProfileDataV8>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V8, callback);
    }

    @Deprecated
    public void getUserProfileListV9(PendingCallback<List<UserProfileDataV9>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V9, callback);
    }

    @Deprecated
    public void getUserProfileListV10(PendingCallback<List<UserProfileDataV10>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V10, callback);
    }

    public void getUserProfileListV11(PendingCallback<List<UserProfileDataV11>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V11, callback);
    }

    public void getUserProfileListV12(PendingCallback<List<UserProfileDataV12>> callback) {
        invokeAsyncMethod(GET_USER_PROFILE_LIST_V12, callback);
    }

    /**
     * Goes through the same JSON-to-map adapter as the static getUserOptions, so both variants
     * behave the same on failures and empty payloads.
     */
    public void getUserOptions(long userId, PendingCallback<Map<String, String>> callback) {
        invokeAsyncMethod(GET_USER_OPTIONS, new Object[]{userId}, convertUserOptionsCallback(callback));
    }

    /**
     * Like the static variant, it sends null for the last three declared parameters.
     */
    public void checkUpcomingLogout(long userId, @Nullable final PendingCallback<Boolean> callback) {
        invokeAsyncMethod(CHECK_UPCOMING_LOGOUT, new Object[]{userId, null, null, null}, callback);
    }

    /**
     * Builds a new services builder from this instance's context each time it is called.
     */
    @Override
    public IIpcApiServicesBuilder createEmptyBuilder() {
        return new IPsCoreIpcApiServices.Builder(getContext());
    }

    /**
     * Returns the single listener created with the instance.
     */
    @Override
    public IConnectionListener getConnectionListener() {
        return connectionListener;
    }

    /**
     * An inner class, so each listener belongs to one UserProfile. Its private constructor means
     * only UserProfile can create one, and its three callbacks are empty, so connect, disconnect
     * and reconnect events have no effect here.
     */
    public class ConnectionListener implements IConnectionListener {

        private ConnectionListener() {
        }

        @Override
        public void onConnect() {
            // NO-OP
        }

        @Override
        public void onDisconnected(Api diconnectedApi) {
            // NO-OP
        }

        @Override
        public void onReconnect() {
            // NO-OP
        }
    }

    /**
     * Passes API and TAG to BaseAidl, which then uses them for every instance request.
     */
    public UserProfile(Context context) {
        super(context, API, TAG);
    }

    /**
     * A static nested class, so it holds no UserProfile state. The IPC layer calls it to build the
     * bind intent, wrap the binder, read the remote version and check compatibility.
     */
    public static class ServiceStrategy implements IIpcApiServiceStrategy {
        @Override
        public Intent getServiceIntent(Context context) {
            // An explicit intent that names both package and class, so binding targets exactly one
            // service component in another app.
            Intent intent = new Intent();
            intent.setClassName("com.talnemex.pscore", "com.talnemex.pscore.service.userauth.remote.UserProfileService");
            return intent;
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState compatibilityState) {
            // Incompatibility is announced as a local broadcast carrying INCOMPATIBLE, this API
            // and the state, rather than being thrown to the caller.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context,
                    ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, compatibilityState);
        }

        @Override
        public Object getService(Context context, IBinder service) {
            // Stub.asInterface returns the local object when the binder is in-process, and a proxy
            // otherwise.
            return IUserProfile.Stub.asInterface(service);
        }

        @Override
        public int getServiceApiVersion(Context context, Object service) throws RemoteException {
            // A RemoteException is rethrown so that binder failures reach the caller. Any other
            // exception, such as a ClassCastException when service is not an IUserProfile, is
            // logged instead.
            try {
                return ((IUserProfile) service).getServiceApiVersion();
            } catch (Exception ex) {
                if (ex instanceof RemoteException) {
                    throw (RemoteException) ex;
                }
                Log.e(TAG, "Service Api Version: " + ex, ex);
            }
            // Reached only after a non-remote exception. Version 0 is below
            // REQUEST_LOGIN_MIN_VERSION (15).
            return 0;
        }

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object service) throws RemoteException {
            // This default is returned only when a non-remote exception occurred, because a
            // successful call returns from inside the try block.
            ServicesCompatibilityState compatibilityState = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;
            try {
                // Sends VERSION (18) to the remote side and maps the integer it returns back to a
                // state through fromId.
                return ServicesCompatibilityState.fromId(
                        ((IUserProfile) service).checkServiceCompatibility(UserProfile.VERSION));
            } catch (Exception ex) {
                if (ex instanceof RemoteException) {
                    throw (RemoteException) ex;
                }
                Log.e(TAG, "Service Compatibility:" + ex, ex);
            }

            return compatibilityState;
        }
    }
}

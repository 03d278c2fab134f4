/*
 * Wraps a remote service reached over Android binder IPC. Each public call becomes an invocation
 * described by a MethodSignature, and results come back through PendingCallback. ServiceStrategy
 * tells the base class how to bind the service, read its API version and check compatibility, and
 * it broadcasts locally when the service is incompatible. Paged log requests put the caller's
 * listener into a shared synchronized list, and each AIDL stub forwards pages only while that
 * listener is still listed. ConnectionListener empties both lists on disconnect and gives every
 * waiting listener an empty final page. Version-gated methods read the remote API version first
 * and either fail early or fall back to an older call.
 */
package com.talnemex.hossdk;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talnemex.hossdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.hossdk.callback.AidlHosLogsCallback;
import com.talnemex.hossdk.callback.HosLogsCallback;
import com.talnemex.hossdk.callback.HosLogsDataCallback;
import com.talnemex.hossdk.data.ChangeDriverPossibility;
import com.talnemex.hossdk.data.DotTimerInfo;
import com.talnemex.hossdk.data.DriverIndication;
import com.talnemex.hossdk.data.HosStatus;
import com.talnemex.hossdk.data.LaunchChangeStatusActivityResult;
import com.talnemex.hossdk.data.TimerData;
import com.talnemex.hossdk.data.TimerDataV2;
import com.talnemex.hossdk.data.converter.DotTimersConverter;
import com.talnemex.hossdk.data.converter.HosLogsConverter;
import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseAidl;
import com.talnemex.ipc.core.HosApiSet;
import com.talnemex.ipc.core.IHosIpcApiServices;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.IIpcApiServices;
import com.talnemex.ipc.core.IIpcApiServicesBuilder;
import com.talnemex.ipc.core.IpcResultKt;
import com.talnemex.ipc.core.MethodSignature;
import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.core.listener.PendingCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class HosData extends BaseAidl {
    private static final String TAG = "HosData";

    /**
     * Client API version sent to the service by checkServiceCompatibility, except when the service
     * itself reports version 3.
     */
    public static final int VERSION = 12;

    public static final Api API = HosApiSet.HOS_DATA_API;

    private final ConnectionListener connectionListener = new ConnectionListener();

    /**
     * Each signature names a remote method and its parameter types. All are built once in the
     * static block and passed to invokeAsyncMethod or invokeMethod, so a parameter list here must
     * match the remote method exactly.
     */
    private static final MethodSignature GET_USER_DUTY_STATUS;
    private static final MethodSignature GET_DOT_TIMER_DATA;
    private static final MethodSignature GET_REGIONAL_TIMER_DATA;
    private static final MethodSignature GET_DRIVER_INDICATION;
    private static final MethodSignature GET_HOS_LOGS;
    private static final MethodSignature GET_HOS_LOGS_BY_GUID;
    private static final MethodSignature GET_RULE_SET_NAME;
    private static final MethodSignature GET_DOT_TIMER_DATA_V2;
    private static final MethodSignature GET_REGIONAL_TIMER_DATA_V2;
    private static final MethodSignature GET_UPCOMING_BREAK_DURATION;
    private static final MethodSignature GET_POSSIBILITY_TO_CHANGE_CURRENT_DRIVER;
    private static final MethodSignature LAUNCH_CHANGE_STATUS_ACTIVITY;
    private static final MethodSignature GET_DOT_TIMER_INFO;
    private static final MethodSignature SEND_FMCSA_LOGS;
    private static final MethodSignature GET_DOT_TIMERS;
    private static final MethodSignature SEND_FMCSA_LOGS_V2;

    /**
     * Listeners of paged log requests that have not yet received their last page. A listener is
     * added before its remote call and leaves either through its stub on the last page or through
     * the disconnect cleanup. The lists are synchronized because stub callbacks and cleanup can
     * run on different threads. The HosLogsDataCallback variants use the second list.
     */
    private final List<HosLogsCallback> hosLogsCallbacks = Collections.synchronizedList(new ArrayList<>());
    private final List<HosLogsDataCallback> hosLogsDataCallbacks = Collections.synchronizedList(new ArrayList<>());

    static {
        GET_USER_DUTY_STATUS = new MethodSignature("getUserDutyStatus", new Class[]{long.class});
        GET_DOT_TIMER_DATA = new MethodSignature("getDotTimerData", new Class[]{long.class});
        GET_REGIONAL_TIMER_DATA = new MethodSignature("getRegionalTimerData", new Class[]{long.class});
        GET_DRIVER_INDICATION = new MethodSignature("getDriverIndication", new Class[]{long.class});
        // The trailing AidlHosLogsCallback parameter is the stub through which the service pushes
        // log pages back one at a time.
        GET_HOS_LOGS = new MethodSignature("getHosLogs", new Class[]{long.class, long.class, long.class, AidlHosLogsCallback.class});
        GET_HOS_LOGS_BY_GUID = new MethodSignature("getHosLogsByGuid", new Class[]{long.class, List.class, AidlHosLogsCallback.class});
        GET_RULE_SET_NAME = new MethodSignature("getRuleSetName", new Class[]{long.class});
        GET_DOT_TIMER_DATA_V2 = new MethodSignature("getDotTimerDataV2", new Class[]{long.class});
        GET_REGIONAL_TIMER_DATA_V2 = new MethodSignature("getRegionalTimerDataV2", new Class[]{long.class});
        GET_UPCOMING_BREAK_DURATION = new MethodSignature("getUpcomingBreakDuration", new Class[]{long.class});
        // This signature has no parameter types, so getPossibilityToChangeCurrentDriver calls the
        // invokeAsyncMethod overload that takes no argument array.
        GET_POSSIBILITY_TO_CHANGE_CURRENT_DRIVER = new MethodSignature("getPossibilityToChangeCurrentDriver");
        LAUNCH_CHANGE_STATUS_ACTIVITY = new MethodSignature("launchChangeStatusActivity", new Class[]{long.class});
        GET_DOT_TIMER_INFO = new MethodSignature("getDotTimerInfo", new Class[]{long.class});
        SEND_FMCSA_LOGS = new MethodSignature("sendFmcsaLogs", new Class[]{long.class, String.class, String.class, String.class});
        GET_DOT_TIMERS = new MethodSignature("getDotTimers", new Class[]{long.class});
        SEND_FMCSA_LOGS_V2 = new MethodSignature("sendFmcsaLogsV2", new Class[]{long.class, String.class, String.class, String.class, boolean.class});
    }

    /**
     * Used only by getDotTimerInfo to parse the JSON string returned by the service.
     */
    private final Gson gson = new Gson();

    public HosData(@NonNull Context context) {
        super(context, API, TAG);
    }

    @NonNull
    @Override
    public IIpcApiServicesBuilder<? extends IIpcApiServices> createEmptyBuilder() {
        // Supplies the IPC services builder that the base class uses, bound to this instance's
        // context.
        return new IHosIpcApiServices.Builder(getContext());
    }

    @Override
    public IConnectionListener getConnectionListener() {
        return connectionListener;
    }

    /**
     * Connect and reconnect need no work. Only a disconnect matters, because it releases listeners
     * that would otherwise wait for pages that will never come.
     */
    public class ConnectionListener implements IConnectionListener {

        @Override
        public void onConnect() {

        }

        @Override
        public void onReconnect() {

        }

        @Override
        public void onDisconnected(Api api) {
            // Disconnects reported for any other Api are ignored, so another service dropping does
            // not cancel this one's log requests.
            if (!getApi().equals(api)) {
                return;
            }

            cleanupHosLogsCallbacks();
            cleanupHosLogsDataCallbacks();
        }

        private void cleanupHosLogsCallbacks() {
            ArrayList<HosLogsCallback> callbacks;
            // Copy and clear under the list's lock, then notify outside it, so listener code never
            // runs while the lock is held and never iterates a list that changes. Because the list
            // is cleared first, a stub page that arrives later finds its listener gone and drops
            // it.
            synchronized (hosLogsCallbacks) {
                callbacks = new ArrayList<>(hosLogsCallbacks);
                hosLogsCallbacks.clear();
            }

            for (HosLogsCallback callback : callbacks) {
                // Each pending listener gets an empty JSON array marked as the last page, so a
                // caller waiting for lastPage true is still released.
                callback.onPageLoaded("[]", true);
            }
        }

        private void cleanupHosLogsDataCallbacks() {
            ArrayList<HosLogsDataCallback> callbacks;
            synchronized (hosLogsDataCallbacks) {
                callbacks = new ArrayList<>(hosLogsDataCallbacks);
                hosLogsDataCallbacks.clear();
            }

            for (HosLogsDataCallback callback : callbacks) {
                // Same release for data listeners, using an empty list in place of the JSON text.
                callback.onPageLoaded(new ArrayList<>(), true);
            }
        }

    }

    /**
     * Hooks the base class calls to locate, bind and version-check the remote service.
     */
    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @Override
        public Object getService(Context context, IBinder iBinder) {
            // Converts the raw binder into the IHosData proxy that the other strategy methods cast
            // to.
            return IHosData.Stub.asInterface(iBinder);
        }

        @Override
        public Intent getServiceIntent(Context context) {
            Intent intent = new Intent();
            // Explicit component intent: the service is bound by package and class name, not by an
            // action.
            intent.setClassName("com.talnemex.hos", "com.talnemex.hos.service.remote.HosDataService");
            return intent;
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState servicesCompatibilityState) {
            // HosEvents listens for this local broadcast and passes the Api and state on to its
            // event callback.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(
                    context,
                    ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE,
                    API,
                    servicesCompatibilityState
            );
        }

        @Override
        public int getServiceApiVersion(Context context, Object service) throws RemoteException {
            // A RemoteException propagates to the caller. Any other failure is logged and reported
            // as version 0.
            try {
                return ((IHosData) service).getServiceApiVersion();
            } catch (Exception e) {
                if (e instanceof RemoteException) throw (RemoteException) e;

                Log.e(TAG, "Service Api Version: " + e.getMessage(), e);
            }

            return 0;
        }

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object service) throws RemoteException {
            // Returned unchanged if a non-remote exception occurs before the service answers.
            ServicesCompatibilityState result = ServicesCompatibilityState.OLDER_REMOTE_SERVICE;

            try {
                int serverVersion = getServiceApiVersion(context, service);
                IHosData hosData = (IHosData) service;

                int value;

                // A service at version 3 is asked about version 3. Every other service version,
                // older or newer, is asked about VERSION. For example, a server at 3 gets
                // checkServiceCompatibility(3), while a server at 11 gets
                // checkServiceCompatibility(12).
                if (serverVersion == 3) {
                    value = hosData.checkServiceCompatibility(3);
                } else {
                    value = hosData.checkServiceCompatibility(VERSION);
                }

                // The service's integer answer is mapped to a state through fromId.
                result = ServicesCompatibilityState.fromId(value);
            } catch (Exception e) {
                if (e instanceof RemoteException) throw (RemoteException) e;

                Log.e(TAG, "Service Compatibility:" + e.getMessage(), e);
            }

            return result;
        }
    }

    public void getUserDutyStatus(long dotId, PendingCallback<HosStatus> pendingCallback) {
        // A null callback ends the call without contacting the service. The other callback getters
        // below follow the same rule.
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_USER_DUTY_STATUS, new Object[]{dotId}, pendingCallback);
    }

    @Deprecated
    public void getDotTimerData(long dotId, PendingCallback<TimerData> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_DOT_TIMER_DATA, new Object[]{dotId}, pendingCallback);
    }

    @Deprecated
    public void getDotTimerDataV2(long dotId, PendingCallback<TimerDataV2> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_DOT_TIMER_DATA_V2, new Object[]{dotId}, pendingCallback);
    }

    public void getDotTimerInfo(long dotId, PendingCallback<DotTimerInfo> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }

        // The service answers with JSON text. It is parsed here with Gson and rewrapped with the
        // original status.
        invokeAsyncMethod(GET_DOT_TIMER_INFO, new Object[]{dotId}, new PendingCallback<String>() {
            @Override
            public void onDataReceived(Result<String> result) {
                DotTimerInfo dotTimerInfo = gson.fromJson(result.data, DotTimerInfo.class);
                pendingCallback.onDataReceived(new Result<>(dotTimerInfo, result.status));
            }
        });
    }

    public void getDotTimers(long dotId, PendingCallback<List<DotTimerInfo>> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }

        invokeAsyncMethod(GET_DOT_TIMERS, new Object[]{dotId}, new PendingCallback<String>() {
            @Override
            public void onDataReceived(Result<String> result) {
                // DotTimersConverter turns the JSON string into a list, and the status passes
                // through unchanged.
                List<DotTimerInfo> dotTimerInfo = DotTimersConverter.convertJsonObjects(result.data);
                pendingCallback.onDataReceived(new Result<>(dotTimerInfo, result.status));
            }
        });
    }

    @Deprecated
    public void getRegionalTimerData(long dotId, PendingCallback<TimerData> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_REGIONAL_TIMER_DATA, new Object[]{dotId}, pendingCallback);
    }

    public void getRegionalTimerDataV2(long dotId, PendingCallback<TimerDataV2> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_REGIONAL_TIMER_DATA_V2, new Object[]{dotId}, pendingCallback);
    }

    public void getDriverIndication(long dotId, PendingCallback<DriverIndication> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_DRIVER_INDICATION, new Object[]{dotId}, pendingCallback);
    }

    public void getRuleSetName(long dotId, PendingCallback<String> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_RULE_SET_NAME, new Object[]{dotId}, pendingCallback);
    }

    public void getUpcomingBreakDuration(long dotId, PendingCallback<Long> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_UPCOMING_BREAK_DURATION, new Object[]{dotId}, pendingCallback);
    }

    public void getPossibilityToChangeCurrentDriver(PendingCallback<ChangeDriverPossibility> pendingCallback) {
        if (Objects.isNull(pendingCallback)) {
            return;
        }
        invokeAsyncMethod(GET_POSSIBILITY_TO_CHANGE_CURRENT_DRIVER, new PendingCallback<Integer>() {
            @Override
            public void onDataReceived(Result<Integer> result) {
                // A null result counts as UNDEFINED_EXCEPTION. Any status other than OK gives
                // OTHER without decoding the integer. For example, an OK result has its data
                // mapped by getById, while a failed call yields Result(OTHER, failing status).
                Status status = Objects.isNull(result) ? Status.UNDEFINED_EXCEPTION : result.status;
                ChangeDriverPossibility data = status == Status.OK ? ChangeDriverPossibility.getById(result.data) : ChangeDriverPossibility.OTHER;
                pendingCallback.onDataReceived(new Result<>(data, status));
            }
        });
    }

    /**
     * Synchronous variant that goes through invokeMethodDeprecated and returns the Result
     * directly, not through a callback.
     */
    public Result<HosStatus> getUserDutyStatus(long dotId) {
        return invokeMethodDeprecated(GET_USER_DUTY_STATUS, new Object[]{dotId});
    }

    @Deprecated
    public void launchChangeStatusActivity(long dotId, @Nullable PendingCallback<LaunchChangeStatusActivityResult> pendingCallback) {
        // Unlike the getters, a null caller callback still launches the remote call. Only the
        // forwarding of the result is skipped.
        PendingCallback<Integer> pendingCallbackResult = new PendingCallback<Integer>() {
            @Override
            public void onDataReceived(Result<Integer> result) {
                Status status = Objects.isNull(result) ? Status.UNDEFINED_EXCEPTION : result.status;
                // Same mapping as in getPossibilityToChangeCurrentDriver: only an OK status
                // decodes the integer, and anything else becomes OTHER.
                LaunchChangeStatusActivityResult data = status == Status.OK ? LaunchChangeStatusActivityResult.getById(result.data) : LaunchChangeStatusActivityResult.OTHER;

                if (Objects.nonNull(pendingCallback)) {
                    pendingCallback.onDataReceived(new Result<>(data, status));
                }
            }
        };
        invokeAsyncMethod(LAUNCH_CHANGE_STATUS_ACTIVITY, new Object[]{dotId}, pendingCallbackResult);
    }

    /**
     * @deprecated use sendFmcsaLogsV2 method
     */
    @Deprecated
    public void sendFmcsaLogs(long dotId, String callSign, String email, String comment) {
        // Goes through invokeMethod, so nothing is reported back to the caller.
        invokeMethod(SEND_FMCSA_LOGS, new Object[]{dotId, callSign, email, comment});
    }

    /**
     * From version 12
     */
    public void sendFmcsaLogsV2(long dotId, String callSign, String email, String comment, boolean includeCertification) {
        // A remote version of 12 or higher uses the V2 call with includeCertification. A lower
        // version, for example 11, falls back to sendFmcsaLogs, and the includeCertification flag
        // is not sent.
        if (IpcResultKt.dataOrZero(getRemoteServiceAPIVersion()) >= 12) {
            invokeMethod(SEND_FMCSA_LOGS_V2, new Object[]{dotId, callSign, email, comment, includeCertification});
        } else {
            sendFmcsaLogs(dotId, callSign, email, comment);
        }
    }

    /**
     * From version 3
     */
    public void getHosLogs(long dotId, long startTime, long endTime, HosLogsCallback hosLogsCallback, PendingCallback<Void> pendingCallback) {
        // A missing page listener fails the request with UNDEFINED_EXCEPTION. A service below
        // version 3 fails it with METHOD_NOT_FOUND_EXCEPTION. Neither path reaches the remote
        // method or registers anything.
        if (Objects.isNull(hosLogsCallback)) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.UNDEFINED_EXCEPTION));
            }
            return;
        } else if (IpcResultKt.dataOrZero(getRemoteServiceAPIVersion()) < 3) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.METHOD_NOT_FOUND_EXCEPTION));
            }
            return;
        }

        // Registered before the call, so early pages find the listener and a disconnect during the
        // request can release it. The list allows duplicates: if one listener runs two requests,
        // each last page removes one entry, and the other request's pages keep passing the
        // contains check while an entry remains.
        hosLogsCallbacks.add(hosLogsCallback);

        // pendingCallback goes to invokeAsyncMethod alongside the stub, and pages reach the
        // listener only through the stub.
        invokeAsyncMethod(GET_HOS_LOGS, new Object[]{dotId, startTime, endTime, new AidlHosLogsCallback.Stub() {
            @Override
            public void onPageLoaded(String hosLogsPage, boolean lastPage) {
                // Pages arriving after a disconnect cleanup, or after the last page, are dropped
                // here.
                // The listener leaves the list only on the last page, so each registration is
                // delivered exactly one lastPage true.
                if (lastPage ? hosLogsCallbacks.remove(hosLogsCallback) : hosLogsCallbacks.contains(hosLogsCallback)) {
                    hosLogsCallback.onPageLoaded(hosLogsPage, lastPage);
                }
            }
        }}, pendingCallback);
    }

    /**
     * From version 4
     */
    public void getHosLogsByGuid(long dotId, List<String> guidList, HosLogsCallback hosLogsCallback, PendingCallback<Void> pendingCallback) {
        // Same guards as getHosLogs, but the minimum remote version is 4.
        if (Objects.isNull(hosLogsCallback)) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.UNDEFINED_EXCEPTION));
            }
            return;
        } else if (IpcResultKt.dataOrZero(getRemoteServiceAPIVersion()) < 4) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.METHOD_NOT_FOUND_EXCEPTION));
            }
            return;
        }

        // Shares hosLogsCallbacks with getHosLogs, so one disconnect cleanup releases both kinds
        // of request.
        hosLogsCallbacks.add(hosLogsCallback);

        invokeAsyncMethod(GET_HOS_LOGS_BY_GUID, new Object[]{dotId, guidList, new AidlHosLogsCallback.Stub() {
            @Override
            public void onPageLoaded(String hosLogsPage, boolean lastPage) {
                // Same rule as getHosLogs: remove on the last page, otherwise forward only while
                // still listed, so each listener sees at most one final page.
                if (lastPage ? hosLogsCallbacks.remove(hosLogsCallback) : hosLogsCallbacks.contains(hosLogsCallback)) {
                    hosLogsCallback.onPageLoaded(hosLogsPage, lastPage);
                }
            }
        }}, pendingCallback);
    }

    /**
     * From version 3
     */
    public void getHosLogs(long dotId, long startTime, long endTime, HosLogsDataCallback hosLogsCallback, PendingCallback<Void> pendingCallback) {
        // Overload for HosLogsDataCallback. The checks and version gate are the same, but the
        // listener lives in hosLogsDataCallbacks and receives parsed objects.
        if (Objects.isNull(hosLogsCallback)) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.UNDEFINED_EXCEPTION));
            }
            return;
        } else if (IpcResultKt.dataOrZero(getRemoteServiceAPIVersion()) < 3) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.METHOD_NOT_FOUND_EXCEPTION));
            }
            return;
        }

        // Goes into the data list, which the disconnect cleanup releases with an empty list.
        hosLogsDataCallbacks.add(hosLogsCallback);

        invokeAsyncMethod(GET_HOS_LOGS, new Object[]{dotId, startTime, endTime, new AidlHosLogsCallback.Stub() {
            @Override
            public void onPageLoaded(String hosLogsPage, boolean lastPage) {
                if (lastPage ? hosLogsDataCallbacks.remove(hosLogsCallback) : hosLogsDataCallbacks.contains(hosLogsCallback)) {
                    // Each JSON page is converted on the thread that calls the stub, before it is
                    // forwarded.
                    hosLogsCallback.onPageLoaded(HosLogsConverter.convertJsonToHosLogs(hosLogsPage), lastPage);
                }
            }
        }}, pendingCallback);
    }

    /**
     * From version 4
     */
    public void getHosLogsByGuid(long dotId, List<String> guidList, HosLogsDataCallback hosLogsCallback, PendingCallback<Void> pendingCallback) {
        // Same guards as the HosLogsCallback variant, with a minimum remote version of 4.
        if (Objects.isNull(hosLogsCallback)) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.UNDEFINED_EXCEPTION));
            }
            return;
        } else if (IpcResultKt.dataOrZero(getRemoteServiceAPIVersion()) < 4) {
            if (Objects.nonNull(pendingCallback)) {
                pendingCallback.onDataReceived(new Result<>(null, Status.METHOD_NOT_FOUND_EXCEPTION));
            }
            return;
        }

        // Same registration order as the other log requests: list first, remote call second.
        hosLogsDataCallbacks.add(hosLogsCallback);

        invokeAsyncMethod(GET_HOS_LOGS_BY_GUID, new Object[]{dotId, guidList, new AidlHosLogsCallback.Stub() {
            @Override
            public void onPageLoaded(String hosLogsPage, boolean lastPage) {
                // The last page removes the listener, and earlier pages pass only while it is
                // still in the data list.
                if (lastPage ? hosLogsDataCallbacks.remove(hosLogsCallback) : hosLogsDataCallbacks.contains(hosLogsCallback)) {
                    hosLogsCallback.onPageLoaded(HosLogsConverter.convertJsonToHosLogs(hosLogsPage), lastPage);
                }
            }
        }}, pendingCallback);
    }


}

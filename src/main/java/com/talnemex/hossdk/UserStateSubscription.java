/*
 * Links the user state subscription API to its remote service: the strategy names the component to
 * bind, wraps the returned binder as an IUserStateSubscription, asks that object whether this
 * client's VERSION is compatible and which API version the service runs, and reports
 * incompatibility as a local broadcast tagged with API.
 */
package com.talnemex.hossdk;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.talnemex.hossdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.HosApiSet;
import com.talnemex.ipc.core.IIpcApiServiceStrategy;
import com.talnemex.ipc.core.ServicesCompatibilityState;

/**
 * HOS user state subscription API: its Api and how the HOS services bind it.
 */
public class UserStateSubscription {
    /**
     * Client version sent in every compatibility check; the service's answer is computed against
     * it.
     */
    public static final int VERSION = 1;

    public static final Api API = HosApiSet.USER_STATE_SUBSCRIPTION_API;

    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @Override
        public Intent getServiceIntent(Context context) {
            Intent intent = new Intent();
            // Explicit component: a bind with this intent resolves only if a service is declared
            // under exactly this package and class name.
            intent.setClassName("com.talnemex.hos", "com.talnemex.hos.service.remote.UserStateSubscriptionService");
            return intent;
        }

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object service) throws RemoteException {
            // The service must be the object returned by getService, or the cast throws
            // ClassCastException; the service answers with an int id that fromId turns into a
            // state.
            return ServicesCompatibilityState.fromId(((IUserStateSubscription) service).checkServiceCompatibility(VERSION));
        }

        @Override
        public int getServiceApiVersion(Context context, Object service) throws RemoteException {
            return ((IUserStateSubscription) service).getServiceApiVersion();
        }

        @Override
        public Object getService(Context context, IBinder binder) {
            return IUserStateSubscription.Stub.asInterface(binder);
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState state) {
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context,
                    ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, state);
        }
    }
}

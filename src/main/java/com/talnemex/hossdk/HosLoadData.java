/*
 * Gives the IPC core the binding rules for the HOS load data service. These are an explicit
 * component intent, wrapping of the binder as IHosLoadData, a compatibility query carrying
 * VERSION, and a local broadcast naming API when the service is incompatible.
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
 * HOS load data API: its Api and how the HOS services bind it.
 */
public class HosLoadData {
    /**
     * The client version sent in checkServiceCompatibility.
     */
    public static final int VERSION = 1;

    public static final Api API = HosApiSet.HOS_LOAD_API;

    public static class ServiceStrategy implements IIpcApiServiceStrategy {

        @Override
        public Intent getServiceIntent(Context context) {
            Intent intent = new Intent();
            // Both package and class are set, so the intent targets one component rather than
            // being resolved by action.
            intent.setClassName("com.talnemex.hos", "com.talnemex.hos.service.remote.HosLoadDataService");
            return intent;
        }

        @Override
        public ServicesCompatibilityState checkServiceCompatibility(Context context, Object service) throws RemoteException {
            // service is expected to be what getService produced; any other object fails the cast.
            return ServicesCompatibilityState.fromId(((IHosLoadData) service).checkServiceCompatibility(VERSION));
        }

        @Override
        public int getServiceApiVersion(Context context, Object service) throws RemoteException {
            return ((IHosLoadData) service).getServiceApiVersion();
        }

        @Override
        public Object getService(Context context, IBinder binder) {
            return IHosLoadData.Stub.asInterface(binder);
        }

        @Override
        public void onServiceIncompatible(Context context, ServicesCompatibilityState state) {
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context,
                    ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, state);
        }
    }
}

/*
 * Declares the Hos variant of the IPC services, with a fluent builder that collects APIs and the
 * three connection listeners and then creates a HosIpcApiServicesImpl.
 */
package com.talnemex.ipc.core;

import android.content.Context;

import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.core.listener.OnDisconnectedListener;
import com.talnemex.ipc.core.listener.OnReconnectListener;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * 描述：HOS 服务接口。
 */
public interface IHosIpcApiServices extends IIpcApiServices {

    class Builder implements IIpcApiServicesBuilder<IHosIpcApiServices> {

        private Context context;

        /**
         * Kept in a HashSet, so the order of addApi calls is not preserved.
         */
        private Set<Api> apiList = new HashSet<>();

        private OnConnectListener connectListener;

        private OnReconnectListener reconnectListener;

        private OnDisconnectedListener disconnectedListener;

        public Builder(Context context) {
            // Only the application context is stored, so a builder created from an Activity does
            // not keep that Activity alive.
            this.context = context.getApplicationContext();
        }

        @Override
        public Builder addApi(Api api) {
            apiList.add(api);
            return this;
        }

        @Override
        public Builder addOnConnectListener(OnConnectListener listener) {
            // Each listener setter replaces any earlier listener of its kind; only the last one
            // set reaches build.
            this.connectListener = listener;
            return this;
        }

        @Override
        public Builder addOnReconnectListener(OnReconnectListener listener) {
            this.reconnectListener = listener;
            return this;
        }

        @Override
        public Builder addOnDisconnectedListener(OnDisconnectedListener listener) {
            this.disconnectedListener = listener;
            return this;
        }

        @Override
        public IHosIpcApiServices build() {
            // Listeners that were never set are passed as null. Each call creates a new
            // implementation over the same collected API set.
            return new HosIpcApiServicesImpl(context,
                    apiList,
                    connectListener,
                    reconnectListener,
                    disconnectedListener);
        }
    }
}

/*
 * Declares a deprecated services interface with a fluent builder that collects the requested Apis
 * and optional connection listeners. build() then creates PsCoreRomIpcApiServicesImpl from them.
 * The add methods can be chained in any order, with build() called last.
 */
package com.talnemex.ipc.core;

import android.content.Context;

import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.core.listener.OnDisconnectedListener;
import com.talnemex.ipc.core.listener.OnReconnectListener;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public interface IPsCoreRomIpcApiServices extends IIpcApiServices {
    class Builder implements IIpcApiServicesBuilder<IPsCoreRomIpcApiServices> {
        /**
         * A set, so an Api added twice is requested once, as judged by Api's equals and hashCode.
         */
        private Set<Api> apiList = new HashSet<>();
        private OnConnectListener connectListener;
        private OnReconnectListener reconnectListener;
        private OnDisconnectedListener disconnectedListener;
        private Context context;

        public Builder(final Context context) {
            // Keeps the application context rather than the one passed in, so neither the builder
            // nor the built services hold a shorter-lived context such as an Activity.
            this.context = context.getApplicationContext();
        }

        @Override
        public Builder addApi(final Api api) {
            apiList.add(api);
            return this;
        }

        @Override
        public Builder addOnConnectListener(final OnConnectListener connectListener) {
            // Replaces any earlier connect listener; each listener setter keeps only the latest
            // one.
            this.connectListener = connectListener;
            return this;
        }

        @Override
        public Builder addOnDisconnectedListener(final OnDisconnectedListener disconnectedListener) {
            this.disconnectedListener = disconnectedListener;
            return this;
        }

        @Override
        public Builder addOnReconnectListener(final OnReconnectListener reconnectListener) {
            this.reconnectListener = reconnectListener;
            return this;
        }

        @Override
        public IPsCoreRomIpcApiServices build() {
            // Listeners that were never set are passed on as null.
            return new PsCoreRomIpcApiServicesImpl(context, apiList, connectListener, reconnectListener, disconnectedListener);
        }
    }
}

/*
 * Defines a Binder interface with one argument-free, one-way call that signals a login request
 * across processes. Stub.asInterface picks either the local object or a Proxy. The Proxy sends
 * only the interface token, and the Stub's onTransact checks the token before invoking
 * onLoginRequest.
 */
package com.talnemex.pscoresdk.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISilentSessionEventsListener extends IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.listener.ISilentSessionEventsListener";

    abstract class Stub extends Binder implements ISilentSessionEventsListener {

        /**
         * Proxy and onTransact share this code, so both must change together.
         */
        static final int TRANSACTION_onLoginRequest = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder in this process resolves to the object attached in
         * the Stub constructor. Any other binder is wrapped in a Proxy.
         */
        public static ISilentSessionEventsListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (ISilentSessionEventsListener) (iin != null && iin instanceof ISilentSessionEventsListener ? (ISilentSessionEventsListener) iin : new ISilentSessionEventsListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check covers codes 1 through 16777215 only. The descriptor query below
            // lies outside that range.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                // Writes DESCRIPTOR into the reply so the caller can learn the interface name.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case ISilentSessionEventsListener.Stub.TRANSACTION_onLoginRequest:
                    // The call has no arguments, so after the token check nothing more is read
                    // from data before the listener runs.
                    this.onLoginRequest();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISilentSessionEventsListener {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ISilentSessionEventsListener.Stub.DESCRIPTOR;
            }

            public void onLoginRequest() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(ISilentSessionEventsListener.Stub.DESCRIPTOR);
                    // The call is one-way with no reply parcel, so it returns without waiting for
                    // the receiver or seeing its exceptions.
                    this.mRemote.transact(ISilentSessionEventsListener.Stub.TRANSACTION_onLoginRequest, _data, (Parcel) null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The finally block recycles the parcel even if transact throws.
                    _data.recycle();
                }
            }
        }
    }

    void onLoginRequest() throws RemoteException;

    /**
     * Do-nothing fallback; asBinder returns null.
     */
    class Default implements ISilentSessionEventsListener {
        public Default() {
        }

        public void onLoginRequest() {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}

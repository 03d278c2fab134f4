/*
 * Binder interface through which PS Core sends overlay state as a String to a listener, one-way.
 * Proxy packs the interface token and the string into a Parcel and transacts with FLAG_ONEWAY. The
 * receiving Stub verifies the token, reads the string and hands it to onStateChanged. asInterface
 * picks the local Stub when the binder lives in the same process and a Proxy otherwise.
 */
package com.talnemex.pscoresdk.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One-way callback for overlay state changes (JSON) from PS Core.
 */
public interface IOverlayStateListener extends IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.listener.IOverlayStateListener";

    void onStateChanged(String state) throws RemoteException;

    abstract class Stub extends Binder implements IOverlayStateListener {
        /**
         * Transaction code used by both Proxy and onTransact; the two must stay equal for calls to
         * arrive.
         */
        static final int TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOverlayStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Finds the object attached in the Stub constructor when caller and listener share a
            // process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOverlayStateListener) {
                return (IOverlayStateListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Framework query for the interface name. It is answered before the token check
            // because it carries no token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the parcel's interface token differs from DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onStateChanged: {
                    // writeString and readString preserve null, so a null state from the sender
                    // arrives as null. The string's content is not parsed here.
                    String _arg0 = data.readString();
                    // Called on a Binder thread. Because the transaction is one-way, any exception
                    // thrown here does not reach the sender.
                    onStateChanged(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IOverlayStateListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStateChanged(String state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(state);
                    // Fire-and-forget: there is no reply parcel, and the call does not block on
                    // the listener.
                    mRemote.transact(TRANSACTION_onStateChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Frees the request parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
    }
}

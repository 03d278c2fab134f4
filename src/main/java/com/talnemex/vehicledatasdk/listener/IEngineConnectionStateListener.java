/*
 * Delivers an int connection state code to a subscriber as a one-way Binder call. The sending
 * side's Proxy.onConnectionStateChanged writes the code after the interface token and calls
 * transact with FLAG_ONEWAY, so it does not wait. The receiving Stub subclass checks the token in
 * onTransact, reads the int and calls onConnectionStateChanged. When both ends share a process,
 * asInterface returns the listener itself, and the call becomes a direct, synchronous method call.
 */
package com.talnemex.vehicledatasdk.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One-way callback for engine connection state codes from the vehicle data service.
 */
public interface IEngineConnectionStateListener extends IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.listener.IEngineConnectionStateListener";

    void onConnectionStateChanged(int stateCode) throws RemoteException;

    abstract class Stub extends Binder implements IEngineConnectionStateListener {
        /**
         * This single code, FIRST_CALL_TRANSACTION + 0, must match on the sending and receiving
         * sides.
         */
        static final int TRANSACTION_onConnectionStateChanged = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Attaching under DESCRIPTOR is what lets queryLocalInterface recognise this object as
            // local.
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineConnectionStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when the binder was created in this process with this descriptor;
            // otherwise calls go through a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineConnectionStateListener) {
                return (IEngineConnectionStateListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws if the leading token is not this DESCRIPTOR, before the state code is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onConnectionStateChanged: {
                    // The int is read in the same position the Proxy wrote it, right after the
                    // interface token; the value is passed through unchanged.
                    int _arg0 = data.readInt();
                    onConnectionStateChanged(_arg0);
                    // No status is written because the one-way sender reads no reply.
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineConnectionStateListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onConnectionStateChanged(int stateCode) throws RemoteException {
                // Only a data parcel is needed, since a one-way call receives no reply.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(stateCode);
                    // FLAG_ONEWAY lets transact return without waiting for the listener, so any
                    // exception thrown by onConnectionStateChanged does not reach this caller.
                    mRemote.transact(TRANSACTION_onConnectionStateChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even if transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}

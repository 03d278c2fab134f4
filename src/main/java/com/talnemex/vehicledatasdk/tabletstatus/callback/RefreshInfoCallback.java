/*
 * Lets a service push an InfoBundle, or null, to a client without waiting; the client is an object
 * that extends Stub and was handed over as a binder. The Proxy writes the interface token and the
 * bundle and sends them with FLAG_ONEWAY. The Stub's onTransact verifies the token, rebuilds the
 * bundle with InfoBundle.CREATOR and calls onRefreshInfo. asInterface returns the local Stub
 * itself when the binder lives in the same process.
 */
package com.talnemex.vehicledatasdk.tabletstatus.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.vehicledatasdk.tabletstatus.data.InfoBundle;

/**
 * One-way callback through which the tablet status service hands back refreshed info.
 */
public interface RefreshInfoCallback extends IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback";

    void onRefreshInfo(InfoBundle infoBundle) throws RemoteException;

    abstract class Stub extends Binder implements RefreshInfoCallback {
        static final int TRANSACTION_onRefreshInfo = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RefreshInfoCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof RefreshInfoCallback) {
                return (RefreshInfoCallback) iin;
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
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onRefreshInfo: {
                    // No reply is written after the call, since the one-way sender passes no reply
                    // Parcel and never reads one.
                    InfoBundle _arg0 = data.readTypedObject(InfoBundle.CREATOR);
                    onRefreshInfo(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements RefreshInfoCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onRefreshInfo(InfoBundle infoBundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedObject marks whether the bundle is null, so a null bundle reaches
                    // onRefreshInfo as null.
                    _data.writeTypedObject(infoBundle, 0);
                    // With FLAG_ONEWAY this returns without waiting for the receiver, and an
                    // exception thrown inside onRefreshInfo on the other side does not reach this
                    // caller.
                    mRemote.transact(TRANSACTION_onRefreshInfo, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}

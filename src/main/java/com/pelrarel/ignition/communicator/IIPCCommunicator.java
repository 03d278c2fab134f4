/*
 * Implements a Binder remote call that carries one string request and returns one string reply.
 * Stub.asInterface returns the local object when the binder belongs to this process. Otherwise it
 * wraps the binder in a Proxy, which writes the descriptor token and the request into a Parcel and
 * transacts with code 1. On the receiving side, Stub.onTransact checks the token, reads the
 * string, calls sendRequest and writes a no-exception marker before the result. Default answers
 * every call with null.
 */
package com.pelrarel.ignition.communicator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIPCCommunicator extends IInterface {
    public String sendRequest(String request) throws RemoteException;

    abstract class Stub extends Binder implements IIPCCommunicator {
        private static final String DESCRIPTOR = "com.pelrarel.ignition.communicator.IIPCCommunicator";
        static final int TRANSACTION_sendRequest = 1;

        public static IIPCCommunicator asInterface(IBinder obj) {
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IIPCCommunicator)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (IIPCCommunicator) iin;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes from 1 to 16777215 must begin with the descriptor token that the Proxy writes,
            // and enforceInterface rejects a mismatched token before any argument is read.
            if (code >= TRANSACTION_sendRequest && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_sendRequest) {
                String _result = sendRequest(data.readString());
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IIPCCommunicator {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final String sendRequest(String request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(request);
                    mRemote.transact(TRANSACTION_sendRequest, _data, _reply, 0);
                    // readException rethrows a failure reported by the remote stub, matching its
                    // writeNoException, so the result is read only after a successful call.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class Default implements IIPCCommunicator {
        @Override
        public final String sendRequest(String request) {
            return null;
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }

}

/*
 * Defines a Binder interface for a Wi-Fi assist service: version and compatibility queries,
 * register and unregister calls, and a connected check. Stub is the service side: it answers each
 * transaction code by reading the arguments, calling the matching abstract method and writing a
 * no-exception header, then the result. Proxy is the client side: each method writes the interface
 * token and arguments into a pooled Parcel, makes a blocking transact, rethrows any service
 * exception and reads the result. asInterface picks between the two, so callers in the service's
 * own process skip parceling.
 */
package com.talnemex.connectionsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the connection manager Wi-Fi assist service.
 */
public interface IWifiAssist extends IInterface {
    /**
     * Serves as the interface token that every Proxy call writes and onTransact enforces. It is
     * also the answer to INTERFACE_TRANSACTION and the key for queryLocalInterface.
     */
    String DESCRIPTOR = "com.talnemex.connectionsdk.IWifiAssist";

    int getServiceApiVersion() throws RemoteException;
    int checkServiceCompatibility(int clientVersion) throws RemoteException;
    void register() throws RemoteException;
    void unregister() throws RemoteException;
    boolean isConnected() throws RemoteException;

    abstract class Stub extends Binder implements IWifiAssist {
        /**
         * Each code is a position after FIRST_CALL_TRANSACTION, and client and service must number
         * them alike; reordering them sends a call to the wrong method.
         */
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unregister = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_isConnected = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface returns it to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null, and a binder from this process gives the stub itself, which is then
         * called directly. Any other binder is wrapped in a new Proxy.
         */
        public static IWifiAssist asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IWifiAssist) {
                return (IWifiAssist) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before the token check, since this query carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller wrote a different token, so a mismatched
            // client fails here rather than misreading the arguments.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    // The no-exception header must come before the result, because Proxy reads it
                    // with readException before reading the value.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_checkServiceCompatibility: {
                    int _arg0 = data.readInt();
                    int _result = checkServiceCompatibility(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_register: {
                    register();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregister: {
                    unregister();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isConnected: {
                    boolean _result = isConnected();
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
            }
            // A code inside the call range that is not listed falls to Binder's default, which
            // reports it as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IWifiAssist {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getServiceApiVersion() throws RemoteException {
                // Both parcels come from a pool and are returned in finally, even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: it blocks until the service writes the
                    // reply.
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int checkServiceCompatibility(int clientVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments follow the token in the order onTransact reads them.
                    _data.writeInt(clientVersion);
                    mRemote.transact(TRANSACTION_checkServiceCompatibility, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void register() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_register, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregister() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_unregister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isConnected, _data, _reply, 0);
                    _reply.readException();
                    // readBoolean must pair with the writeBoolean in onTransact; reading any other
                    // type would misread the reply.
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

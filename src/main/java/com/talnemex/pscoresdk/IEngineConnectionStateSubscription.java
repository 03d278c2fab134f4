/*
 * Subscribes an engine connection state listener with a remote service, and unsubscribes it again
 * by the token string the service hands back. Stub receives each request, checks its interface
 * token and dispatches the code to one of three abstract methods. Proxy does the reverse on the
 * client side, writing the token and arguments, sending synchronously and reading the reply in
 * matching order. asInterface returns the service object itself inside its own process and a Proxy
 * everywhere else.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.listener.IEngineConnectionStateListener;

/**
 * Binder interface of the PS Core engine connection state subscription service.
 */
public interface IEngineConnectionStateSubscription extends IInterface {
    /**
     * Must be the same string in both processes, because every request starts with it and
     * onTransact enforces it.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IEngineConnectionStateSubscription";

    int getServiceApiVersion() throws RemoteException;
    String subscribe(IEngineConnectionStateListener listener) throws RemoteException;
    void unsubscribe(String token) throws RemoteException;

    abstract class Stub extends Binder implements IEngineConnectionStateSubscription {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus an index; changing an index breaks calls with
         * peers that still use the old one.
         */
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_subscribe = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_unsubscribe = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Attaching under DESCRIPTOR makes this object discoverable through
            // queryLocalInterface, which asInterface uses to avoid a Proxy in-process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineConnectionStateSubscription asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Any non-matching local interface falls through to a Proxy around the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineConnectionStateSubscription) {
                return (IEngineConnectionStateSubscription) iin;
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
            // System codes outside the call range are handled by Binder and skip the token check.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface fails the request when the leading token differs from DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_subscribe: {
                    // The listener comes in as a binder and is wrapped by its own Stub; a null
                    // binder yields a null listener.
                    IEngineConnectionStateListener _arg0 = IEngineConnectionStateListener.Stub.asInterface(data.readStrongBinder());
                    String _result = subscribe(_arg0);
                    reply.writeNoException();
                    // The string written here is what the client later passes to unsubscribe.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unsubscribe: {
                    // The token is the only argument and is read right after the interface token.
                    String _arg0 = data.readString();
                    unsubscribe(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineConnectionStateSubscription {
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
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String subscribe(IEngineConnectionStateListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface sends the listener's binder so the service can call
                    // back into this process through it.
                    _data.writeStrongInterface(listener);
                    // Flag 0 means transact waits for the service to finish and fill the reply.
                    mRemote.transact(TRANSACTION_subscribe, _data, _reply, 0);
                    _reply.readException();
                    // readException runs first so a service-side exception is rethrown here
                    // instead of being read as the token.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribe(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token must be the one subscribe returned for this listener.
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_unsubscribe, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

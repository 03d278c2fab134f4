/*
 * Lets a client read an overlay state string from a service and subscribe to its changes by
 * handing over a listener binder. subscribeOverlayStateListener sends the listener's binder and
 * returns a String token, and unsubscribeOverlayStateListener takes such a token back, so the
 * token links the two calls. Stub.asInterface gives the client either the local implementation or
 * a Proxy. The Proxy writes the interface token and the arguments under a transaction code, and
 * Stub.onTransact checks the token, decodes the arguments, dispatches and writes an exception
 * marker plus any result.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.listener.IOverlayStateListener;

/**
 * Binder interface of the PS Core overlay state service; states are JSON strings.
 */
public interface IOverlayState extends IInterface {
    /**
     * Checked by enforceInterface on every call in the user range, so a client built with another
     * descriptor gets an exception before dispatch.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IOverlayState";

    int getServiceApiVersion() throws RemoteException;
    String getOverlayState() throws RemoteException;
    /**
     * The listener crosses as a binder reference rather than a copy, so the service can call back
     * into the client's process; the returned token is what the client keeps for unsubscribing.
     */
    String subscribeOverlayStateListener(IOverlayStateListener listener) throws RemoteException;
    /**
     * Returns nothing, yet the call still waits for a reply so that an exception the service
     * records reaches the caller.
     */
    void unsubscribeOverlayStateListener(String token) throws RemoteException;

    /**
     * Four codes counted from FIRST_CALL_TRANSACTION = 1: getServiceApiVersion 1, getOverlayState
     * 2, subscribe 3 and unsubscribe 4.
     */
    abstract class Stub extends Binder implements IOverlayState {
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getOverlayState = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_subscribeOverlayStateListener = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unsubscribeOverlayStateListener = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null IBinder yields null rather than a Proxy, so callers must check the result before
         * use.
         */
        public static IOverlayState asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOverlayState) {
                return (IOverlayState) iin;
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
            // System codes such as dump and ping bypass the token check and go to the base class.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // The token check runs before any argument is read, because the arguments sit after
            // the token.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getOverlayState: {
                    String _result = getOverlayState();
                    reply.writeNoException();
                    // writeString accepts null, so a null state from the service reaches the
                    // client as null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_subscribeOverlayStateListener: {
                    // readStrongBinder returns the binder the client sent, and
                    // IOverlayStateListener.Stub.asInterface wraps it: a Proxy when the listener
                    // lives in another process, and null when nothing was sent.
                    IOverlayStateListener _arg0 = IOverlayStateListener.Stub.asInterface(data.readStrongBinder());
                    String _result = subscribeOverlayStateListener(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unsubscribeOverlayStateListener: {
                    String _arg0 = data.readString();
                    // No result is written after the marker, and Proxy reads none.
                    unsubscribeOverlayStateListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IOverlayState {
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
            public String getOverlayState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getOverlayState, _data, _reply, 0);
                    _reply.readException();
                    // Can return null when the service wrote a null string.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String subscribeOverlayStateListener(IOverlayStateListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface writes the listener's binder, or a null binder when
                    // listener is null; the Stub turns it back into a listener at the same
                    // position.
                    _data.writeStrongInterface(listener);
                    mRemote.transact(TRANSACTION_subscribeOverlayStateListener, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribeOverlayStateListener(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token is expected to be one the subscribe call returned; this side
                    // passes it through without checking it.
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_unsubscribeOverlayStateListener, _data, _reply, 0);
                    // Nothing is read after the marker, since the Stub writes no result for this
                    // call.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

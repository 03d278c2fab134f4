/*
 * Exposes dialog overlays keyed by view id across processes: a client can ask which overlays are
 * active, fetch their metadata, push one overlay with a data string and remove several at once.
 * The batch calls send a String[] of view ids and, where they return a value, get a String[] back,
 * while pushDialogOverlay takes one id plus its data string. Stub.asInterface gives the client
 * either the local implementation or a Proxy. Proxy writes the interface token and the arguments
 * into a Parcel and blocks on transact, and Stub.onTransact checks the token, reads the arguments
 * in the same order, calls the abstract method and writes the exception marker and any result.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the PS Core dialog overlays service; data and results are JSON strings.
 */
public interface IOverlays extends IInterface {
    /**
     * Written first into each request by Proxy and checked by Stub.onTransact before dispatch;
     * both ends must carry the same string.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IOverlays";

    int getServiceApiVersion() throws RemoteException;
    /**
     * Takes a batch of view ids and returns a String array; the Stub only copies arrays, so how
     * result entries line up with the ids is up to the service.
     */
    String[] areDialogOverlaysActive(String[] viewIds) throws RemoteException;
    String[] getDialogOverlaysMetadata(String[] viewIds) throws RemoteException;
    /**
     * Two strings sent in the order viewId, then data; the Stub reads them back in that order, so
     * changing the order on only one side would swap the values.
     */
    void pushDialogOverlay(String viewId, String data) throws RemoteException;
    void removeDialogOverlays(String[] viewIds) throws RemoteException;

    /**
     * Five codes counted from FIRST_CALL_TRANSACTION = 1: getServiceApiVersion 1,
     * areDialogOverlaysActive 2, getDialogOverlaysMetadata 3, pushDialogOverlay 4 and
     * removeDialogOverlays 5.
     */
    abstract class Stub extends Binder implements IOverlays {
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_areDialogOverlaysActive = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getDialogOverlaysMetadata = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_pushDialogOverlay = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_removeDialogOverlays = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process, a new Proxy otherwise,
         * and null for a null binder.
         */
        public static IOverlays asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOverlays) {
                return (IOverlays) iin;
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
            // Codes outside the user range, such as dump or ping requests, go to the Binder base
            // class without a token check.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a request whose leading token is not DESCRIPTOR before any view id is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_areDialogOverlaysActive: {
                    // createStringArray reads a length and then each string; a null array written
                    // by Proxy comes back as null and an empty one as a zero-length array, and
                    // either is passed on unchanged.
                    String[] _arg0 = data.createStringArray();
                    String[] _result = areDialogOverlaysActive(_arg0);
                    reply.writeNoException();
                    // writeStringArray writes a null result as length -1, which the Proxy's
                    // createStringArray turns back into null.
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_getDialogOverlaysMetadata: {
                    String[] _arg0 = data.createStringArray();
                    String[] _result = getDialogOverlaysMetadata(_arg0);
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_pushDialogOverlay: {
                    String _arg0 = data.readString();
                    // The second string becomes the data argument of pushDialogOverlay; it is a
                    // separate value from the request Parcel that is also named data in this
                    // method.
                    String _arg1 = data.readString();
                    pushDialogOverlay(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeDialogOverlays: {
                    String[] _arg0 = data.createStringArray();
                    // Void call: only the marker is written, and the Proxy reads only that.
                    removeDialogOverlays(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IOverlays {
            /**
             * The binder this Proxy sends every call to; it is final and is the only state the
             * Proxy shares between calls.
             */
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
            public String[] areDialogOverlaysActive(String[] viewIds) throws RemoteException {
                // Each call obtains its own pair of parcels, so concurrent calls through one Proxy
                // never share a Parcel.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringArray writes null as a length of -1, so null view ids do not fail
                    // here and reach the service as null.
                    _data.writeStringArray(viewIds);
                    mRemote.transact(TRANSACTION_areDialogOverlaysActive, _data, _reply, 0);
                    _reply.readException();
                    // Can return null when the service returned a null array.
                    return _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String[] getDialogOverlaysMetadata(String[] viewIds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(viewIds);
                    mRemote.transact(TRANSACTION_getDialogOverlaysMetadata, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pushDialogOverlay(String viewId, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(viewId);
                    // The payload string goes after the view id, matching the order of the Stub's
                    // two readString calls.
                    _data.writeString(data);
                    mRemote.transact(TRANSACTION_pushDialogOverlay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeDialogOverlays(String[] viewIds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(viewIds);
                    // Flag 0 blocks until the service's removeDialogOverlays has returned, so the
                    // caller sees its exception if it threw one.
                    mRemote.transact(TRANSACTION_removeDialogOverlays, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

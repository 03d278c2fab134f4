/*
 * Binder interface of a ROM provision config service: clients read the service API version, have a
 * password checked and fetch the config data as a string. A caller turns the service binder into
 * an IRomProvisionConfig with Stub.asInterface; across processes each call goes through the Proxy,
 * which writes the token and arguments into a parcel, transacts synchronously and reads the reply,
 * while Stub.onTransact in the service checks the token and dispatches by code. No call depends on
 * another, and this layer does not require checkPassword before getConfigData.
 */
package com.talnemex.pscoreromsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the PS Core ROM provision config service; config data is JSON.
 */
public interface IRomProvisionConfig extends IInterface {
    /**
     * Written first in each request and enforced by the Stub; also the key for finding a
     * same-process implementation.
     */
    String DESCRIPTOR = "com.talnemex.pscoreromsdk.IRomProvisionConfig";

    int getServiceApiVersion() throws RemoteException;
    boolean checkPassword(String password) throws RemoteException;
    String getConfigData() throws RemoteException;

    abstract class Stub extends Binder implements IRomProvisionConfig {
        /**
         * Codes 1 to 3 in declaration order; both ends must agree on them.
         */
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkPassword = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getConfigData = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process, so calls skip parceling
         * and run on the caller's thread; a null binder gives null.
         */
        public static IRomProvisionConfig asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRomProvisionConfig) {
                return (IRomProvisionConfig) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before the token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // The token must be DESCRIPTOR or SecurityException is thrown before any argument is
            // read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_checkPassword: {
                    // The password is the only argument, read as a string; it is null if the Proxy
                    // wrote null.
                    String _arg0 = data.readString();
                    boolean _result = checkPassword(_arg0);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
                case TRANSACTION_getConfigData: {
                    // The returned string is written as-is; a null result reaches the caller as
                    // null.
                    String _result = getConfigData();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Call-range codes above 3 are handled by Binder's default.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side, used whenever the binder is not in this process.
         */
        public static class Proxy implements IRomProvisionConfig {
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
                    // Rethrows a service-side exception before the int is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean checkPassword(String password) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, matching the Stub's single readString.
                    _data.writeString(password);
                    mRemote.transact(TRANSACTION_checkPassword, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int in the reply reads as true.
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getConfigData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getConfigData, _data, _reply, 0);
                    _reply.readException();
                    // Reads the string exactly as the service wrote it, possibly null; parsing it
                    // is left to the caller.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

/*
 * Single-method Binder callback that answers whether overlay permission is allowed. The caller
 * extends Stub and passes it into the utilities service's overlay permission calls; the service
 * receives a Proxy from asInterface, and each query becomes one synchronous transaction back into
 * the caller's process.
 */
package com.talnemex.pscore.knoxsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback through which the Knox utilities service asks the client whether it may draw overlays.
 */
public interface IOverlayPermChecker extends IInterface {
    /**
     * Token written by the Proxy and enforced by the Stub; it must be identical in both processes.
     */
    String DESCRIPTOR = "com.talnemex.pscore.knoxsvc.IOverlayPermChecker";

    boolean isOverlayPermissionsAllowed() throws RemoteException;

    abstract class Stub extends Binder implements IOverlayPermChecker {
        /**
         * The only code, so it equals FIRST_CALL_TRANSACTION (1) on both ends.
         */
        static final int TRANSACTION_isOverlayPermissionsAllowed = IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * Attaching under DESCRIPTOR lets asInterface in the same process return this object
         * directly instead of a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a same-process checker is returned directly, and any other binder is
         * wrapped in a Proxy.
         */
        public static IOverlayPermChecker asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOverlayPermChecker) {
                return (IOverlayPermChecker) iin;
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
                // When the call comes from another process the implementation runs on a binder
                // thread, not the main thread, and the remote caller waits until it returns.
                case TRANSACTION_isOverlayPermissionsAllowed: {
                    boolean _result = isOverlayPermissionsAllowed();
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
            }
            // Any other call-range code matches no case and gets Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IOverlayPermChecker {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isOverlayPermissionsAllowed() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isOverlayPermissionsAllowed, _data, _reply, 0);
                    _reply.readException();
                    // A service-side exception was already rethrown by readException; any non-zero
                    // int reads as true.
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

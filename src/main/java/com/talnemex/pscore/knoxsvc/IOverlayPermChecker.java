package com.talnemex.pscore.knoxsvc;

/**
 * Callback through which the Knox utilities service asks the client whether it may draw overlays.
 */
public interface IOverlayPermChecker extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscore.knoxsvc.IOverlayPermChecker";

    boolean isOverlayPermissionsAllowed() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IOverlayPermChecker {
        static final int TRANSACTION_isOverlayPermissionsAllowed = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOverlayPermChecker asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOverlayPermChecker) {
                return (IOverlayPermChecker) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_isOverlayPermissionsAllowed: {
                    boolean _result = isOverlayPermissionsAllowed();
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IOverlayPermChecker {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isOverlayPermissionsAllowed() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isOverlayPermissionsAllowed, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

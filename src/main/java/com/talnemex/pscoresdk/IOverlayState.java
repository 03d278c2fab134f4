package com.talnemex.pscoresdk;

/**
 * Binder interface of the PS Core overlay state service; states are JSON strings.
 */
public interface IOverlayState extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.IOverlayState";

    int getServiceApiVersion() throws android.os.RemoteException;
    String getOverlayState() throws android.os.RemoteException;
    String subscribeOverlayStateListener(com.talnemex.pscoresdk.listener.IOverlayStateListener listener) throws android.os.RemoteException;
    void unsubscribeOverlayStateListener(String token) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IOverlayState {
        static final int TRANSACTION_getServiceApiVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getOverlayState = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_subscribeOverlayStateListener = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unsubscribeOverlayStateListener = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOverlayState asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOverlayState) {
                return (IOverlayState) iin;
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
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getOverlayState: {
                    String _result = getOverlayState();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_subscribeOverlayStateListener: {
                    com.talnemex.pscoresdk.listener.IOverlayStateListener _arg0 = com.talnemex.pscoresdk.listener.IOverlayStateListener.Stub.asInterface(data.readStrongBinder());
                    String _result = subscribeOverlayStateListener(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unsubscribeOverlayStateListener: {
                    String _arg0 = data.readString();
                    unsubscribeOverlayStateListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IOverlayState {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getServiceApiVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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
            public String getOverlayState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getOverlayState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String subscribeOverlayStateListener(com.talnemex.pscoresdk.listener.IOverlayStateListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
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
            public void unsubscribeOverlayStateListener(String token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_unsubscribeOverlayStateListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

package com.talnemex.pscoresdk.listener;

/**
 * One-way callback for engine connection state codes from PS Core.
 */
public interface IEngineConnectionStateListener extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.listener.IEngineConnectionStateListener";

    void onConnectionStateChanged(int stateCode) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IEngineConnectionStateListener {
        static final int TRANSACTION_onConnectionStateChanged = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineConnectionStateListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineConnectionStateListener) {
                return (IEngineConnectionStateListener) iin;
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
                case TRANSACTION_onConnectionStateChanged: {
                    int _arg0 = data.readInt();
                    onConnectionStateChanged(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineConnectionStateListener {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onConnectionStateChanged(int stateCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(stateCode);
                    mRemote.transact(TRANSACTION_onConnectionStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}

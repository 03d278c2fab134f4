package com.talnemex.vehicledatasdk.tabletstatus.callback;

/**
 * One-way callback through which the tablet status service hands back refreshed info.
 */
public interface RefreshInfoCallback extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback";

    void onRefreshInfo(com.talnemex.vehicledatasdk.tabletstatus.data.InfoBundle infoBundle) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements RefreshInfoCallback {
        static final int TRANSACTION_onRefreshInfo = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RefreshInfoCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof RefreshInfoCallback) {
                return (RefreshInfoCallback) iin;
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
                case TRANSACTION_onRefreshInfo: {
                    com.talnemex.vehicledatasdk.tabletstatus.data.InfoBundle _arg0 = data.readTypedObject(com.talnemex.vehicledatasdk.tabletstatus.data.InfoBundle.CREATOR);
                    onRefreshInfo(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements RefreshInfoCallback {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onRefreshInfo(com.talnemex.vehicledatasdk.tabletstatus.data.InfoBundle infoBundle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(infoBundle, 0);
                    mRemote.transact(TRANSACTION_onRefreshInfo, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}

package com.talnemex.vehicledatasdk.tabletstatus;

/**
 * Binder interface of the vehicle data tablet status service.
 */
public interface ITabletStatus extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.tabletstatus.ITabletStatus";

    int getServiceApiVersion() throws android.os.RemoteException;
    void requestRefreshInfo() throws android.os.RemoteException;
    void registerRefreshInfoCallback(com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback callback) throws android.os.RemoteException;
    void sendBluetoothCertificate(java.util.List<com.talnemex.vehicledatasdk.tabletstatus.data.BluetoothCertificate> certificates) throws android.os.RemoteException;
    void sendTabletMessage() throws android.os.RemoteException;
    void sendDriverProfileInfo(com.talnemex.vehicledatasdk.tabletstatus.data.DriverProfileInfo profileInfo) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements ITabletStatus {
        static final int TRANSACTION_getServiceApiVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_requestRefreshInfo = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerRefreshInfoCallback = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendBluetoothCertificate = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_sendTabletMessage = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_sendDriverProfileInfo = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITabletStatus asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITabletStatus) {
                return (ITabletStatus) iin;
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
                case TRANSACTION_requestRefreshInfo: {
                    requestRefreshInfo();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerRefreshInfoCallback: {
                    com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback _arg0 = com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback.Stub.asInterface(data.readStrongBinder());
                    registerRefreshInfoCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendBluetoothCertificate: {
                    java.util.List<com.talnemex.vehicledatasdk.tabletstatus.data.BluetoothCertificate> _arg0 = data.createTypedArrayList(com.talnemex.vehicledatasdk.tabletstatus.data.BluetoothCertificate.CREATOR);
                    sendBluetoothCertificate(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendTabletMessage: {
                    sendTabletMessage();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendDriverProfileInfo: {
                    com.talnemex.vehicledatasdk.tabletstatus.data.DriverProfileInfo _arg0 = data.readTypedObject(com.talnemex.vehicledatasdk.tabletstatus.data.DriverProfileInfo.CREATOR);
                    sendDriverProfileInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ITabletStatus {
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
            public void requestRefreshInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_requestRefreshInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerRefreshInfoCallback(com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_registerRefreshInfoCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendBluetoothCertificate(java.util.List<com.talnemex.vehicledatasdk.tabletstatus.data.BluetoothCertificate> certificates) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(certificates);
                    mRemote.transact(TRANSACTION_sendBluetoothCertificate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendTabletMessage() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_sendTabletMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendDriverProfileInfo(com.talnemex.vehicledatasdk.tabletstatus.data.DriverProfileInfo profileInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(profileInfo, 0);
                    mRemote.transact(TRANSACTION_sendDriverProfileInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

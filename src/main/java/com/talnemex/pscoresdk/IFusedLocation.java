package com.talnemex.pscoresdk;

/**
 * Binder interface of the PS Core fused location service.
 */
public interface IFusedLocation extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.IFusedLocation";

    int getServiceApiVersion() throws android.os.RemoteException;
    int checkServiceCompatibility(int clientVersion) throws android.os.RemoteException;
    android.location.Location getLastFusedLocation() throws android.os.RemoteException;
    String getLastRelativeLocation() throws android.os.RemoteException;
    void getTimezone(java.util.List geoPoints, com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback callback) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IFusedLocation {
        static final int TRANSACTION_getServiceApiVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getLastFusedLocation = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getLastRelativeLocation = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getTimezone = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFusedLocation asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFusedLocation) {
                return (IFusedLocation) iin;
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
                case TRANSACTION_checkServiceCompatibility: {
                    int _arg0 = data.readInt();
                    int _result = checkServiceCompatibility(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLastFusedLocation: {
                    android.location.Location _result = getLastFusedLocation();
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getLastRelativeLocation: {
                    String _result = getLastRelativeLocation();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTimezone: {
                    java.util.List _arg0 = data.readArrayList(getClass().getClassLoader());
                    com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback _arg1 = com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback.Stub.asInterface(data.readStrongBinder());
                    getTimezone(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IFusedLocation {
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
            public int checkServiceCompatibility(int clientVersion) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(clientVersion);
                    mRemote.transact(TRANSACTION_checkServiceCompatibility, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public android.location.Location getLastFusedLocation() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLastFusedLocation, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(android.location.Location.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getLastRelativeLocation() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLastRelativeLocation, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getTimezone(java.util.List geoPoints, com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeList(geoPoints);
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_getTimezone, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

package com.talnemex.pscoresdk;

/**
 * Binder interface of the PS Core geofence service.
 */
public interface IGeoFence extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.IGeoFence";

    int getServiceApiVersion() throws android.os.RemoteException;
    int checkServiceCompatibility(int clientVersion) throws android.os.RemoteException;
    long postTask(com.talnemex.pscoresdk.data.geofence.GeoFenceTask task) throws android.os.RemoteException;
    int removeTask(long taskId) throws android.os.RemoteException;
    long getGeoFencingTaskId(com.talnemex.pscoresdk.data.geofence.GeoFenceTask task) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IGeoFence {
        static final int TRANSACTION_getServiceApiVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_postTask = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_removeTask = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getGeoFencingTaskId = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGeoFence asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IGeoFence) {
                return (IGeoFence) iin;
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
                case TRANSACTION_postTask: {
                    com.talnemex.pscoresdk.data.geofence.GeoFenceTask _arg0 = data.readTypedObject(com.talnemex.pscoresdk.data.geofence.GeoFenceTask.CREATOR);
                    long _result = postTask(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_removeTask: {
                    long _arg0 = data.readLong();
                    int _result = removeTask(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getGeoFencingTaskId: {
                    com.talnemex.pscoresdk.data.geofence.GeoFenceTask _arg0 = data.readTypedObject(com.talnemex.pscoresdk.data.geofence.GeoFenceTask.CREATOR);
                    long _result = getGeoFencingTaskId(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IGeoFence {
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
            public long postTask(com.talnemex.pscoresdk.data.geofence.GeoFenceTask task) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(task, 0);
                    mRemote.transact(TRANSACTION_postTask, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int removeTask(long taskId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(taskId);
                    mRemote.transact(TRANSACTION_removeTask, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getGeoFencingTaskId(com.talnemex.pscoresdk.data.geofence.GeoFenceTask task) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(task, 0);
                    mRemote.transact(TRANSACTION_getGeoFencingTaskId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

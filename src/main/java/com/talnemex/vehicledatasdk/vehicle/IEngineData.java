package com.talnemex.vehicledatasdk.vehicle;

/**
 * Binder interface of the vehicle data engine data service.
 */
public interface IEngineData extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.vehicle.IEngineData";

    int getServiceApiVersion() throws android.os.RemoteException;
    int getEngineConnectionState() throws android.os.RemoteException;
    com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel getEngineEventData() throws android.os.RemoteException;
    java.util.List<com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel> getEngineEventDataFrom(long timestamp) throws android.os.RemoteException;
    void getEngineEventDataByTime(long timestamp, com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback callback) throws android.os.RemoteException;
    String subscribeEngineConnection(com.talnemex.vehicledatasdk.listener.IEngineConnectionStateListener listener) throws android.os.RemoteException;
    void unsubscribeEngineConnection(String token) throws android.os.RemoteException;
    String subscribeEngineData(com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener listener) throws android.os.RemoteException;
    void unsubscribeEngineData(String token) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IEngineData {
        static final int TRANSACTION_getServiceApiVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getEngineConnectionState = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getEngineEventData = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getEngineEventDataFrom = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getEngineEventDataByTime = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_subscribeEngineConnection = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_unsubscribeEngineConnection = android.os.IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_subscribeEngineData = android.os.IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_unsubscribeEngineData = android.os.IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineData asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineData) {
                return (IEngineData) iin;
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
                case TRANSACTION_getEngineConnectionState: {
                    int _result = getEngineConnectionState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getEngineEventData: {
                    com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel _result = getEngineEventData();
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getEngineEventDataFrom: {
                    long _arg0 = data.readLong();
                    java.util.List<com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel> _result = getEngineEventDataFrom(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getEngineEventDataByTime: {
                    long _arg0 = data.readLong();
                    com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback _arg1 = com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback.Stub.asInterface(data.readStrongBinder());
                    getEngineEventDataByTime(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_subscribeEngineConnection: {
                    com.talnemex.vehicledatasdk.listener.IEngineConnectionStateListener _arg0 = com.talnemex.vehicledatasdk.listener.IEngineConnectionStateListener.Stub.asInterface(data.readStrongBinder());
                    String _result = subscribeEngineConnection(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unsubscribeEngineConnection: {
                    String _arg0 = data.readString();
                    unsubscribeEngineConnection(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_subscribeEngineData: {
                    com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener _arg0 = com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener.Stub.asInterface(data.readStrongBinder());
                    String _result = subscribeEngineData(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unsubscribeEngineData: {
                    String _arg0 = data.readString();
                    unsubscribeEngineData(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineData {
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
            public int getEngineConnectionState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getEngineConnectionState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel getEngineEventData() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getEngineEventData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel> getEngineEventDataFrom(long timestamp) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    mRemote.transact(TRANSACTION_getEngineEventDataFrom, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getEngineEventDataByTime(long timestamp, com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_getEngineEventDataByTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String subscribeEngineConnection(com.talnemex.vehicledatasdk.listener.IEngineConnectionStateListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(TRANSACTION_subscribeEngineConnection, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribeEngineConnection(String token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_unsubscribeEngineConnection, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String subscribeEngineData(com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(TRANSACTION_subscribeEngineData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribeEngineData(String token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_unsubscribeEngineData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

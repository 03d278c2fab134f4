package com.talnemex.pscoresdk.vehicle.listener;

/**
 * One-way callback for engine event data from PS Core.
 */
public interface IEngineEventDataProtobufParcelListener extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.vehicle.listener.IEngineEventDataProtobufParcelListener";

    void onEngineEventDataChanged(com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel data) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IEngineEventDataProtobufParcelListener {
        static final int TRANSACTION_onEngineEventDataChanged = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineEventDataProtobufParcelListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineEventDataProtobufParcelListener) {
                return (IEngineEventDataProtobufParcelListener) iin;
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
                case TRANSACTION_onEngineEventDataChanged: {
                    com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel _arg0 = data.readTypedObject(com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel.CREATOR);
                    onEngineEventDataChanged(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineEventDataProtobufParcelListener {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEngineEventDataChanged(com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(data, 0);
                    mRemote.transact(TRANSACTION_onEngineEventDataChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}

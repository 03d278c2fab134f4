package com.talnemex.pscoresdk.vehicle.callback;

/**
 * Callback with a single two-way call, onDone, for one engine event data request.
 */
public interface IEngineEventDataProtobufParcelCallback extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.vehicle.callback.IEngineEventDataProtobufParcelCallback";

    void onDone(com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel data) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IEngineEventDataProtobufParcelCallback {
        static final int TRANSACTION_onDone = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineEventDataProtobufParcelCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineEventDataProtobufParcelCallback) {
                return (IEngineEventDataProtobufParcelCallback) iin;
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
                case TRANSACTION_onDone: {
                    com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel _arg0 = data.readTypedObject(com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel.CREATOR);
                    onDone(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineEventDataProtobufParcelCallback {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDone(com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(data, 0);
                    mRemote.transact(TRANSACTION_onDone, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

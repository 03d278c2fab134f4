package com.talnemex.pscoresdk;

/**
 * Binder interface of the PS Core device settings service.
 */
public interface IDeviceSettingsConfig extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.IDeviceSettingsConfig";

    int getServiceApiVersion() throws android.os.RemoteException;
    int checkServiceCompatibility(int clientVersion) throws android.os.RemoteException;
    com.talnemex.pscoresdk.data.DeviceSettingsConfigData getConfig() throws android.os.RemoteException;
    float getDeviceBrightness() throws android.os.RemoteException;
    void setDeviceBrightness(float brightness) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IDeviceSettingsConfig {
        static final int TRANSACTION_getServiceApiVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getConfig = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDeviceBrightness = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setDeviceBrightness = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceSettingsConfig asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDeviceSettingsConfig) {
                return (IDeviceSettingsConfig) iin;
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
                case TRANSACTION_getConfig: {
                    com.talnemex.pscoresdk.data.DeviceSettingsConfigData _result = getConfig();
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getDeviceBrightness: {
                    float _result = getDeviceBrightness();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case TRANSACTION_setDeviceBrightness: {
                    float _arg0 = data.readFloat();
                    setDeviceBrightness(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IDeviceSettingsConfig {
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
            public com.talnemex.pscoresdk.data.DeviceSettingsConfigData getConfig() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getConfig, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(com.talnemex.pscoresdk.data.DeviceSettingsConfigData.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public float getDeviceBrightness() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getDeviceBrightness, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDeviceBrightness(float brightness) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(brightness);
                    mRemote.transact(TRANSACTION_setDeviceBrightness, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

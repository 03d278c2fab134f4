package com.talnemex.pscore.knoxsvc;

/**
 * Binder interface of the PS Core Knox utilities service.
 */
public interface IKnoxUtilsService extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscore.knoxsvc.IKnoxUtilsService";

    int getApiLevel() throws android.os.RemoteException;
    boolean isApiCompatible(int clientApiLevel) throws android.os.RemoteException;
    String grantOverlayPermission(String pkg, com.talnemex.pscore.knoxsvc.IOverlayPermChecker checker, long timeout) throws android.os.RemoteException;
    String grantOverlayPermissionForProvisioning(String pkg, com.talnemex.pscore.knoxsvc.IOverlayPermChecker checker, long timeout) throws android.os.RemoteException;
    String revokeOverlayPermission(String pkg, com.talnemex.pscore.knoxsvc.IOverlayPermChecker checker, long timeout) throws android.os.RemoteException;
    boolean isAdminModeEnabled() throws android.os.RemoteException;
    void setAdminMode(boolean enabled) throws android.os.RemoteException;
    void enableAdminModeForPeriod(long periodMillis) throws android.os.RemoteException;
    void addSelfToBatteryOptWhitelist() throws android.os.RemoteException;
    void removeSelfFromBatteryOptWhitelist() throws android.os.RemoteException;
    void addSelfToForceStopDenyList() throws android.os.RemoteException;
    void removeSelfFromForceStopDenyList() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IKnoxUtilsService {
        static final int TRANSACTION_getApiLevel = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isApiCompatible = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_grantOverlayPermission = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_grantOverlayPermissionForProvisioning = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_revokeOverlayPermission = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isAdminModeEnabled = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setAdminMode = android.os.IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_enableAdminModeForPeriod = android.os.IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_addSelfToBatteryOptWhitelist = android.os.IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_removeSelfFromBatteryOptWhitelist = android.os.IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_addSelfToForceStopDenyList = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_removeSelfFromForceStopDenyList = android.os.IBinder.FIRST_CALL_TRANSACTION + 11;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IKnoxUtilsService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IKnoxUtilsService) {
                return (IKnoxUtilsService) iin;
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
                case TRANSACTION_getApiLevel: {
                    int _result = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isApiCompatible: {
                    int _arg0 = data.readInt();
                    boolean _result = isApiCompatible(_arg0);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
                case TRANSACTION_grantOverlayPermission: {
                    String _arg0 = data.readString();
                    com.talnemex.pscore.knoxsvc.IOverlayPermChecker _arg1 = com.talnemex.pscore.knoxsvc.IOverlayPermChecker.Stub.asInterface(data.readStrongBinder());
                    long _arg2 = data.readLong();
                    String _result = grantOverlayPermission(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_grantOverlayPermissionForProvisioning: {
                    String _arg0 = data.readString();
                    com.talnemex.pscore.knoxsvc.IOverlayPermChecker _arg1 = com.talnemex.pscore.knoxsvc.IOverlayPermChecker.Stub.asInterface(data.readStrongBinder());
                    long _arg2 = data.readLong();
                    String _result = grantOverlayPermissionForProvisioning(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_revokeOverlayPermission: {
                    String _arg0 = data.readString();
                    com.talnemex.pscore.knoxsvc.IOverlayPermChecker _arg1 = com.talnemex.pscore.knoxsvc.IOverlayPermChecker.Stub.asInterface(data.readStrongBinder());
                    long _arg2 = data.readLong();
                    String _result = revokeOverlayPermission(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isAdminModeEnabled: {
                    boolean _result = isAdminModeEnabled();
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
                case TRANSACTION_setAdminMode: {
                    boolean _arg0 = data.readBoolean();
                    setAdminMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableAdminModeForPeriod: {
                    long _arg0 = data.readLong();
                    enableAdminModeForPeriod(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addSelfToBatteryOptWhitelist: {
                    addSelfToBatteryOptWhitelist();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeSelfFromBatteryOptWhitelist: {
                    removeSelfFromBatteryOptWhitelist();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addSelfToForceStopDenyList: {
                    addSelfToForceStopDenyList();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeSelfFromForceStopDenyList: {
                    removeSelfFromForceStopDenyList();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IKnoxUtilsService {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getApiLevel() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getApiLevel, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isApiCompatible(int clientApiLevel) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(clientApiLevel);
                    mRemote.transact(TRANSACTION_isApiCompatible, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String grantOverlayPermission(String pkg, com.talnemex.pscore.knoxsvc.IOverlayPermChecker checker, long timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeStrongInterface(checker);
                    _data.writeLong(timeout);
                    mRemote.transact(TRANSACTION_grantOverlayPermission, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String grantOverlayPermissionForProvisioning(String pkg, com.talnemex.pscore.knoxsvc.IOverlayPermChecker checker, long timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeStrongInterface(checker);
                    _data.writeLong(timeout);
                    mRemote.transact(TRANSACTION_grantOverlayPermissionForProvisioning, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String revokeOverlayPermission(String pkg, com.talnemex.pscore.knoxsvc.IOverlayPermChecker checker, long timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeStrongInterface(checker);
                    _data.writeLong(timeout);
                    mRemote.transact(TRANSACTION_revokeOverlayPermission, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAdminModeEnabled() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isAdminModeEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAdminMode(boolean enabled) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeBoolean(enabled);
                    mRemote.transact(TRANSACTION_setAdminMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableAdminModeForPeriod(long periodMillis) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(periodMillis);
                    mRemote.transact(TRANSACTION_enableAdminModeForPeriod, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addSelfToBatteryOptWhitelist() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_addSelfToBatteryOptWhitelist, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeSelfFromBatteryOptWhitelist() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_removeSelfFromBatteryOptWhitelist, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addSelfToForceStopDenyList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_addSelfToForceStopDenyList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeSelfFromForceStopDenyList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_removeSelfFromForceStopDenyList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

/*
 * Binder interface of a device utilities service covering overlay permission grant and revoke,
 * admin mode, and the caller's own battery optimisation and force-stop list entries. A client
 * passes the service binder to Stub.asInterface and gets either the in-process implementation or a
 * Proxy that marshals each call into a Parcel under a fixed transaction code. On the service side,
 * Stub.onTransact checks the interface token, reads the arguments in the order the Proxy wrote
 * them, calls the implementation and writes the result. Proxy and Stub must agree on codes,
 * argument order and descriptor, so a change to one needs the same change to the other.
 */
package com.talnemex.pscore.knoxsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the PS Core Knox utilities service.
 */
public interface IKnoxUtilsService extends IInterface {
    /**
     * Interface token written first in every request and checked by enforceInterface in the Stub;
     * it is also the key queryLocalInterface uses, so both ends must hold the same value.
     */
    String DESCRIPTOR = "com.talnemex.pscore.knoxsvc.IKnoxUtilsService";

    int getApiLevel() throws RemoteException;
    boolean isApiCompatible(int clientApiLevel) throws RemoteException;
    /**
     * The checker travels as a binder, so the service can call it back in the caller's process;
     * timeout is passed through unchanged and the returned string is whatever the service wrote.
     */
    String grantOverlayPermission(String pkg, IOverlayPermChecker checker, long timeout) throws RemoteException;
    String grantOverlayPermissionForProvisioning(String pkg, IOverlayPermChecker checker, long timeout) throws RemoteException;
    String revokeOverlayPermission(String pkg, IOverlayPermChecker checker, long timeout) throws RemoteException;
    boolean isAdminModeEnabled() throws RemoteException;
    void setAdminMode(boolean enabled) throws RemoteException;
    void enableAdminModeForPeriod(long periodMillis) throws RemoteException;
    void addSelfToBatteryOptWhitelist() throws RemoteException;
    void removeSelfFromBatteryOptWhitelist() throws RemoteException;
    void addSelfToForceStopDenyList() throws RemoteException;
    void removeSelfFromForceStopDenyList() throws RemoteException;

    abstract class Stub extends Binder implements IKnoxUtilsService {
        /**
         * Codes start at FIRST_CALL_TRANSACTION (1) and follow declaration order, so getApiLevel
         * is 1 and removeSelfFromForceStopDenyList is 12; inserting or reordering a constant
         * shifts every later code and makes older clients reach the wrong method.
         */
        static final int TRANSACTION_getApiLevel = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isApiCompatible = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_grantOverlayPermission = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_grantOverlayPermissionForProvisioning = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_revokeOverlayPermission = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isAdminModeEnabled = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setAdminMode = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_enableAdminModeForPeriod = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_addSelfToBatteryOptWhitelist = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_removeSelfFromBatteryOptWhitelist = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_addSelfToForceStopDenyList = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_removeSelfFromForceStopDenyList = IBinder.FIRST_CALL_TRANSACTION + 11;

        /**
         * attachInterface registers this object under DESCRIPTOR, which lets asInterface in the
         * same process find it through queryLocalInterface and skip marshalling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process attached under DESCRIPTOR is
         * returned as-is, so calls run directly on the caller's thread; any other binder is
         * wrapped in a new Proxy without checking what the remote side implements.
         */
        public static IKnoxUtilsService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IKnoxUtilsService) {
                return (IKnoxUtilsService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder implements; it is answered
            // with DESCRIPTOR and no token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the user call range are left to Binder's own handling.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the request's token is not DESCRIPTOR, so a parcel
            // meant for another interface is never read as arguments here.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getApiLevel: {
                    int _result = getApiLevel();
                    // writeNoException goes before the result because the Proxy calls
                    // readException first and only then reads the value.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isApiCompatible: {
                    // Reads follow the Proxy's write order exactly; any other order would hand
                    // wrong values to the implementation.
                    int _arg0 = data.readInt();
                    boolean _result = isApiCompatible(_arg0);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
                case TRANSACTION_grantOverlayPermission: {
                    String _arg0 = data.readString();
                    // The checker arrives as a binder: a null binder becomes a null checker, and a
                    // binder from another process becomes a Proxy whose calls go back to the
                    // caller.
                    IOverlayPermChecker _arg1 = IOverlayPermChecker.Stub.asInterface(data.readStrongBinder());
                    long _arg2 = data.readLong();
                    String _result = grantOverlayPermission(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_grantOverlayPermissionForProvisioning: {
                    String _arg0 = data.readString();
                    IOverlayPermChecker _arg1 = IOverlayPermChecker.Stub.asInterface(data.readStrongBinder());
                    long _arg2 = data.readLong();
                    String _result = grantOverlayPermissionForProvisioning(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_revokeOverlayPermission: {
                    String _arg0 = data.readString();
                    IOverlayPermChecker _arg1 = IOverlayPermChecker.Stub.asInterface(data.readStrongBinder());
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
                    // readBoolean matches the Proxy's writeBoolean; on the wire the value is an
                    // int, 1 or 0.
                    boolean _arg0 = data.readBoolean();
                    setAdminMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableAdminModeForPeriod: {
                    // The period in milliseconds is passed through untouched; this layer applies
                    // no range check, so zero or negative values reach the implementation as sent.
                    long _arg0 = data.readLong();
                    enableAdminModeForPeriod(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addSelfToBatteryOptWhitelist: {
                    // No arguments and no result: the reply carries only the no-exception marker.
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
            // A code inside the call range but above 12 matches no case and falls back to Binder's
            // default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side used for binders from other processes: each method builds a request parcel,
         * blocks in transact until the service replies, rethrows any service-side exception and
         * then reads the result.
         */
        public static class Proxy implements IKnoxUtilsService {
            /**
             * Remote binder every call goes through; asBinder hands back this same object.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Both parcels come from a pool and go back to it in finally, whether the call
                // succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: the thread waits for the reply, and a
                    // dead remote surfaces as RemoteException.
                    mRemote.transact(TRANSACTION_getApiLevel, _data, _reply, 0);
                    // Rethrows an exception the service wrote in place of writeNoException; only
                    // after that is the int read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isApiCompatible(int clientApiLevel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The client level is written right after the token, matching the Stub's
                    // single readInt for code 2.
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
            public String grantOverlayPermission(String pkg, IOverlayPermChecker checker, long timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    // Writes the checker's binder, or a null binder when checker is null, in which
                    // case the service receives null.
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
            public String grantOverlayPermissionForProvisioning(String pkg, IOverlayPermChecker checker, long timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeStrongInterface(checker);
                    _data.writeLong(timeout);
                    // Same layout as grantOverlayPermission but sent under code 4, so the service
                    // dispatches it to the provisioning variant.
                    mRemote.transact(TRANSACTION_grantOverlayPermissionForProvisioning, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String revokeOverlayPermission(String pkg, IOverlayPermChecker checker, long timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeStrongInterface(checker);
                    _data.writeLong(timeout);
                    // Code 5; the reply string is whatever the service returned, possibly null.
                    mRemote.transact(TRANSACTION_revokeOverlayPermission, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAdminModeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isAdminModeEnabled, _data, _reply, 0);
                    _reply.readException();
                    // readBoolean treats any non-zero int from the service as true.
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAdminMode(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as an int 1 or 0 and read back with readBoolean by the Stub.
                    _data.writeBoolean(enabled);
                    mRemote.transact(TRANSACTION_setAdminMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableAdminModeForPeriod(long periodMillis) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The period is written as a long with no conversion; the Stub reads it back
                    // with readLong.
                    _data.writeLong(periodMillis);
                    mRemote.transact(TRANSACTION_enableAdminModeForPeriod, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addSelfToBatteryOptWhitelist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 9; nothing goes out beyond the token and nothing comes back but the
                    // exception marker.
                    mRemote.transact(TRANSACTION_addSelfToBatteryOptWhitelist, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeSelfFromBatteryOptWhitelist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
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
            public void addSelfToForceStopDenyList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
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
            public void removeSelfFromForceStopDenyList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 12, the last call code; the void list methods differ only in their
                    // code, so swapping two constants would silently run the opposite change.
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

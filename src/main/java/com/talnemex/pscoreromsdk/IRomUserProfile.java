/*
 * Defines a Binder interface for a user-profile service, with a client side and a service side. A
 * client calls Stub.asInterface on an IBinder and gets either the object living in its own process
 * or a Proxy. Each Proxy method writes the interface descriptor and its arguments into a Parcel,
 * sends them under a fixed transaction code, then reads back the exception status and the result.
 * On the service side a concrete subclass of Stub implements the methods, and onTransact reads the
 * arguments in the order the Proxy wrote them, calls the matching method and writes the reply.
 * Default is a do-nothing implementation.
 */
package com.talnemex.pscoreromsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IRomUserProfile extends IInterface {
    /**
     * Every Proxy request starts with this token, and onTransact checks it with enforceInterface.
     * It is also the key used by attachInterface and queryLocalInterface, so client and service
     * must carry the identical string.
     */
    String DESCRIPTOR = "com.talnemex.pscoreromsdk.IRomUserProfile";

    /**
     * Sent as a long followed by a string, and the boolean result travels back as an int.
     */
    public abstract boolean activateUser(long id, String pin) throws RemoteException;

    public abstract int activateUserSSO(long id) throws RemoteException;

    public abstract int checkServiceCompatibility(int expectedApiVersion) throws RemoteException;

    public abstract int getServiceApiVersion() throws RemoteException;

    public abstract String getUserProfiles() throws RemoteException;

    /**
     * The map is sent with Parcel.writeMap, so its keys and values must be types a Parcel can
     * write.
     */
    public abstract Map getUserStateMap() throws RemoteException;

    public abstract void logoutByUserId(long id) throws RemoteException;

    @Deprecated
    public abstract void requestLogin() throws RemoteException;

    public abstract void requestLoginFrom(String sourceId) throws RemoteException;

    public abstract void restoreDriverAndShowLockScreen() throws RemoteException;

    public abstract void switchDrivers() throws RemoteException;

    public abstract void switchDriversMakeActive() throws RemoteException;

    /**
     * Implementation with no behaviour: every call returns 0, false or null, or does nothing.
     */
    public static class Default implements IRomUserProfile {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Not backed by any Binder, so there is nothing to return here.
            return null;
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public int activateUserSSO(long id) {
            return 0;
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public boolean activateUser(long id, String pin) {
            return false;
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public void logoutByUserId(long id) {
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        @Deprecated
        public void requestLogin() {
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public void requestLoginFrom(String sourceId) {
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public String getUserProfiles() {
            return null;
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public Map getUserStateMap() {
            return null;
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public void switchDrivers() {
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public void switchDriversMakeActive() {
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public void restoreDriverAndShowLockScreen() {
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public int getServiceApiVersion() {
            return 0;
        }

        @Override // com.talnemex.pscoreromsdk.IRomUserProfile
        public int checkServiceCompatibility(int expectedApiVersion) {
            return 0;
        }
    }

    /**
     * Service-side base class: a concrete subclass supplies the interface methods, and this class
     * turns incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements IRomUserProfile {
        /**
         * These codes must match both the literal codes passed to transact in Proxy and the cases
         * in onTransact. Changing one without the others sends calls to the wrong method.
         */
        static final int TRANSACTION_activateUser = 6;
        static final int TRANSACTION_activateUserSSO = 9;
        static final int TRANSACTION_checkServiceCompatibility = 2;
        static final int TRANSACTION_getServiceApiVersion = 1;
        static final int TRANSACTION_getUserProfiles = 3;
        static final int TRANSACTION_getUserStateMap = 8;
        static final int TRANSACTION_logoutByUserId = 4;
        static final int TRANSACTION_requestLogin = 5;
        static final int TRANSACTION_requestLoginFrom = 12;
        static final int TRANSACTION_restoreDriverAndShowLockScreen = 10;
        static final int TRANSACTION_switchDrivers = 7;
        static final int TRANSACTION_switchDriversMakeActive = 11;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that asInterface called in the same
            // process finds it through queryLocalInterface and skips marshalling.
            attachInterface(this, IRomUserProfile.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder.
         */
        public static IRomUserProfile asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IRomUserProfile.DESCRIPTOR);
            // The instanceof check guards against a local object registered under the same
            // descriptor that does not implement this interface. That case falls through to a
            // Proxy.
            if (iin == null || !(iin instanceof IRomUserProfile)) {
                // The binder belongs to another process (or holds no matching local object), so
                // calls are wrapped into Parcels and sent through transact.
                return new Proxy(obj);
            }
            return (IRomUserProfile) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in 1..16777215 must carry the interface token, so the descriptor query
            // handled below is answered without one.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IRomUserProfile.DESCRIPTOR);
            }
            // Replies with the descriptor string alone and skips every method dispatch.
            if (code == 1598968902) {
                reply.writeString(IRomUserProfile.DESCRIPTOR);
                return true;
            } else if (code != 12) {
                switch (code) {
                    case 1:
                        int _result = getServiceApiVersion();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 2:
                        // Reads the single int the Proxy wrote for expectedApiVersion.
                        int _result2 = checkServiceCompatibility(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result2);
                        return true;
                    case 3:
                        String _result3 = getUserProfiles();
                        reply.writeNoException();
                        reply.writeString(_result3);
                        return true;
                    case 4:
                        logoutByUserId(data.readLong());
                        reply.writeNoException();
                        return true;
                    case 5:
                        requestLogin();
                        reply.writeNoException();
                        return true;
                    case 6:
                        // Reads the long id before the string pin, matching the write order in
                        // Proxy.activateUser. Swapping the reads would decode the wrong bytes.
                        boolean _result4 = activateUser(data.readLong(), data.readString());
                        reply.writeNoException();
                        // The boolean is encoded as 1 or 0. The Proxy treats any nonzero value as
                        // true.
                        reply.writeInt(_result4 ? 1 : 0);
                        return true;
                    case 7:
                        switchDrivers();
                        reply.writeNoException();
                        return true;
                    case 8:
                        Map _result5 = getUserStateMap();
                        reply.writeNoException();
                        // A null map is accepted by writeMap and arrives on the client side as
                        // null.
                        reply.writeMap(_result5);
                        return true;
                    case 9:
                        int _result6 = activateUserSSO(data.readLong());
                        reply.writeNoException();
                        reply.writeInt(_result6);
                        return true;
                    case 10:
                        restoreDriverAndShowLockScreen();
                        reply.writeNoException();
                        return true;
                    case 11:
                        switchDriversMakeActive();
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes go to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                requestLoginFrom(data.readString());
                reply.writeNoException();
                return true;
            }
        }

        /**
         * Client-side stub: each method turns a call into one blocking transact on the remote
         * binder.
         */
        public static class Proxy implements IRomUserProfile {
            /**
             * The remote binder that every transaction is sent to.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IRomUserProfile.DESCRIPTOR;
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public int activateUserSSO(long id) throws RemoteException {
                // Parcels come from the shared pool and must be recycled, which the finally block
                // does.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    _data.writeLong(id);
                    // Flags 0 make this a two-way call, so the thread waits for the service's
                    // reply.
                    this.mRemote.transact(9, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply. If it does, no
                    // result is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // Recycling runs even when transact or readException throws, so parcels return
                    // to the pool on every path.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public boolean activateUser(long id, String pin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    _data.writeLong(id);
                    _data.writeString(pin);
                    this.mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int decodes as true. For example, the service writes 1 for true,
                    // so the result is true.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public void logoutByUserId(long id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    _data.writeLong(id);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            @Deprecated
            public void requestLogin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public void requestLoginFrom(String sourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    _data.writeString(sourceId);
                    // Uses code 12, which onTransact handles in its separate else branch.
                    this.mRemote.transact(12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public String getUserProfiles() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public Map getUserStateMap() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    this.mRemote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    // Uses this class's loader to rebuild map values that are not basic Parcel
                    // types.
                    return _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public void switchDrivers() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    this.mRemote.transact(7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public void switchDriversMakeActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    this.mRemote.transact(11, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public void restoreDriverAndShowLockScreen() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    this.mRemote.transact(10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public int getServiceApiVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.talnemex.pscoreromsdk.IRomUserProfile
            public int checkServiceCompatibility(int expectedApiVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomUserProfile.DESCRIPTOR);
                    // The service receives this through data.readInt in case 2 of onTransact.
                    _data.writeInt(expectedApiVersion);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

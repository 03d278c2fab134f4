/*
 * Defines a Binder contract for asking a service to grant, revoke or deny runtime permissions of a
 * named app package, to list the permissions that app holds or has been denied, and to check API
 * versions. Stub.asInterface gives callers the in-process implementation or a Proxy. The Proxy
 * writes the package name, then any permission array, into a Parcel and sends it under the
 * method's transaction code. Stub.onTransact reads them back in the same order, calls the
 * service's implementation and replies with a boolean encoded as an int, an int or a string array.
 * Default answers false or null with no service behind it.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRuntimePermissions extends IInterface
{
    /**
     * Token written first by every Proxy call and verified by enforceInterface in onTransact; it
     * is also the lookup key for queryLocalInterface, so both ends must use the exact same string.
     */
    public static final String DESCRIPTOR = "com.talnemex.pscoresdk.IRuntimePermissions";
    int checkServiceCompatibility(int clientApiVersion) throws RemoteException;
    int getServiceApiVersion() throws RemoteException;
    boolean grantPermissions(String packageName, String[] permissions) throws RemoteException;
    boolean revokePermissions(String packageName, String[] permissions) throws RemoteException;
    boolean denyPermissions(String packageName, String[] permissions) throws RemoteException;
    String[] getAppGrantedPermissions(String packageName) throws RemoteException;
    String[] getAppDeniedPermissions(String packageName) throws RemoteException;

    /**
     * Works with no service: grant, revoke and deny all return false, both permission lists return
     * null, versions are 0, and asBinder is null.
     */
    class Default implements IRuntimePermissions
    {
        @Override
        public int checkServiceCompatibility(int clientApiVersion)
        {
            return 0;
        }

        @Override
        public int getServiceApiVersion()
        {
            return 0;
        }

        @Override
        public boolean grantPermissions(String packageName, String[] permissions)
        {
            return false;
        }

        @Override
        public boolean revokePermissions(String packageName, String[] permissions)
        {
            return false;
        }

        @Override
        public boolean denyPermissions(String packageName, String[] permissions)
        {
            return false;
        }

        @Override
        public String[] getAppGrantedPermissions(String packageName)
        {
            return null;
        }

        @Override
        public String[] getAppDeniedPermissions(String packageName)
        {
            return null;
        }

        @Override
        public IBinder asBinder()
        {
            return null;
        }
    }

    abstract class Stub extends Binder implements IRuntimePermissions
    {
        /**
         * Offsets from FIRST_CALL_TRANSACTION: getServiceApiVersion +0, checkServiceCompatibility
         * +1, grantPermissions +2, revokePermissions +3, denyPermissions +4,
         * getAppGrantedPermissions +5, getAppDeniedPermissions +6. They are declared
         * alphabetically, but only the numbers must agree between Proxy and Stub.
         */
        static final int TRANSACTION_checkServiceCompatibility = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_denyPermissions = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getAppDeniedPermissions = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getAppGrantedPermissions = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getServiceApiVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_grantPermissions = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_revokePermissions = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub()
        {
            // Attaching under DESCRIPTOR lets queryLocalInterface find this object, so asInterface
            // returns it directly inside the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRuntimePermissions asInterface(IBinder obj)
        {
            if ((obj == null)) {
                // A null binder gives null, so callers must check before use.
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRuntimePermissions))) {
                return ((IRuntimePermissions) iin);
            }
            // Otherwise the binder belongs to another process, or holds a different interface, and
            // is wrapped in a Proxy.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Call codes in this range must start with the token the Proxy wrote; a mismatched
                // descriptor makes enforceInterface throw. System codes outside the range skip the
                // check.
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                // Reply to the standard interface query with the descriptor, so a peer can learn
                // which contract this binder serves.
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_checkServiceCompatibility: {
                    int _arg0 = data.readInt();
                    int _result = checkServiceCompatibility(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_grantPermissions: {
                    // Arguments are read in the order the Proxy wrote them, package name before
                    // the array; swapping either side misreads the Parcel.
                    String _arg0 = data.readString();
                    // createStringArray builds a new array from the length that writeStringArray
                    // stored. A null array arrives as null, and an empty one as an array of length
                    // zero.
                    String[] _arg1 = data.createStringArray();
                    boolean _result = grantPermissions(_arg0, _arg1);
                    reply.writeNoException();
                    // The boolean crosses as an int, 1 or 0, and the Proxy reads any nonzero value
                    // as true.
                    reply.writeInt(_result ? 1 : 0);
                    break;
                }
                case TRANSACTION_revokePermissions: {
                    String _arg0 = data.readString();
                    String[] _arg1 = data.createStringArray();
                    boolean _result = revokePermissions(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    break;
                }
                case TRANSACTION_denyPermissions: {
                    String _arg0 = data.readString();
                    String[] _arg1 = data.createStringArray();
                    // Deny takes the same package-plus-array arguments as grant and revoke and
                    // differs only in the transaction code and the method it calls.
                    boolean _result = denyPermissions(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    break;
                }
                case TRANSACTION_getAppGrantedPermissions: {
                    String _arg0 = data.readString();
                    String[] _result = getAppGrantedPermissions(_arg0);
                    reply.writeNoException();
                    // A null result is written as length -1, which the Proxy's createStringArray
                    // turns back into null. Callers therefore see either null or an array,
                    // possibly empty.
                    reply.writeStringArray(_result);
                    break;
                }
                case TRANSACTION_getAppDeniedPermissions: {
                    String _arg0 = data.readString();
                    String[] _result = getAppDeniedPermissions(_arg0);
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    break;
                }
                default: {
                    // Codes not matched here fall through to Binder's handler, which returns false
                    // for unknown calls.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        public static class Proxy implements IRuntimePermissions
        {
            private IBinder mRemote;

            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public int getServiceApiVersion() throws RemoteException
            {
                // Parcels come from a pool and go back in the finally block, even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a synchronous call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_getServiceApiVersion, data, reply, 0);
                    // Rethrows an exception the service side recorded; the reply holds that status
                    // before the int result.
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int checkServiceCompatibility(int clientApiVersion) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The client's version is the only argument, and the returned int is whatever
                    // the service's implementation computes from it.
                    data.writeInt(clientApiVersion);
                    mRemote.transact(Stub.TRANSACTION_checkServiceCompatibility, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean grantPermissions(String packageName, String[] permissions) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    // A null permissions array is sent as length -1 and reaches the service as
                    // null rather than empty.
                    data.writeStringArray(permissions);
                    mRemote.transact(Stub.TRANSACTION_grantPermissions, data, reply, 0);
                    reply.readException();
                    // Nonzero means true, matching the 1 or 0 written in onTransact.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean revokePermissions(String packageName, String[] permissions) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStringArray(permissions);
                    mRemote.transact(Stub.TRANSACTION_revokePermissions, data, reply, 0);
                    reply.readException();
                    // The service's boolean answer for the revoke; the Proxy adds no check of its
                    // own.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean denyPermissions(String packageName, String[] permissions) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStringArray(permissions);
                    mRemote.transact(Stub.TRANSACTION_denyPermissions, data, reply, 0);
                    // A RemoteException or a rethrown service exception leaves this method before
                    // any result is read, so no false is returned in that case.
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String[] getAppGrantedPermissions(String packageName) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String[] _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getAppGrantedPermissions, data, reply, 0);
                    reply.readException();
                    // May be null if the service returned null, since writeStringArray and
                    // createStringArray carry null as length -1.
                    _result = reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String[] getAppDeniedPermissions(String packageName) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String[] _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the package name is sent; the service decides which permissions to
                    // list.
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getAppDeniedPermissions, data, reply, 0);
                    reply.readException();
                    // Same encoding as the granted list: null stays null and an empty list stays
                    // empty.
                    _result = reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}

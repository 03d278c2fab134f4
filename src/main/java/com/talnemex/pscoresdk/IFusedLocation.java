/*
 * Lets a client query a remote location service. The service reports its version and
 * compatibility, the last fused Location, the last relative location as a string, and timezones
 * for a list of geo points. Stub dispatches codes to the abstract methods, Proxy marshals each
 * call, and asInterface picks the local object or a Proxy. getTimezone differs from the other
 * calls: it sends a raw List plus an AidlAsyncTimezoneCallback binder and gets back no value. Any
 * timezone result can therefore only reach the caller through that callback.
 */
package com.talnemex.pscoresdk;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback;

import java.util.List;

/**
 * Binder interface of the PS Core fused location service.
 */
public interface IFusedLocation extends IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.IFusedLocation";

    int getServiceApiVersion() throws RemoteException;
    int checkServiceCompatibility(int clientVersion) throws RemoteException;
    Location getLastFusedLocation() throws RemoteException;
    String getLastRelativeLocation() throws RemoteException;
    /**
     * The list is raw and its elements are written with Parcel.writeList, so each element must be
     * a type Parcel can write, and the receiving side must be able to load its class.
     */
    void getTimezone(List geoPoints, AidlAsyncTimezoneCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IFusedLocation {
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getLastFusedLocation = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getLastRelativeLocation = IBinder.FIRST_CALL_TRANSACTION + 3;
        /**
         * The timezone call is the last code; both sides must keep the same index for it.
         */
        static final int TRANSACTION_getTimezone = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null, the local object for an in-process binder registered under
         * DESCRIPTOR, and a Proxy for anything else.
         */
        public static IFusedLocation asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFusedLocation) {
                return (IFusedLocation) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the call range go to Binder's own handling before the token check.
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
                    // The client version is the only argument of this call.
                    int _arg0 = data.readInt();
                    int _result = checkServiceCompatibility(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLastFusedLocation: {
                    Location _result = getLastFusedLocation();
                    reply.writeNoException();
                    // The typed write adds a presence marker, so a null Location reaches the
                    // client as null.
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getLastRelativeLocation: {
                    String _result = getLastRelativeLocation();
                    reply.writeNoException();
                    // writeString also carries a null value, which the client reads back as null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTimezone: {
                    // readArrayList rebuilds the elements using the class loader of the concrete
                    // Stub subclass. The list is read before the callback binder because Proxy
                    // writes the list first.
                    List _arg0 = data.readArrayList(getClass().getClassLoader());
                    // The callback arrives as a binder and is wrapped by its own Stub; a null
                    // binder yields a null callback.
                    AidlAsyncTimezoneCallback _arg1 = AidlAsyncTimezoneCallback.Stub.asInterface(data.readStrongBinder());
                    getTimezone(_arg0, _arg1);
                    // Only the status goes back in this reply; it carries nothing produced by the
                    // lookup.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IFusedLocation {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getServiceApiVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 keeps the call synchronous, so the int is ready once transact
                    // returns.
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int checkServiceCompatibility(int clientVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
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
            public Location getLastFusedLocation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLastFusedLocation, _data, _reply, 0);
                    _reply.readException();
                    // Location.CREATOR rebuilds the object, and the presence marker makes this
                    // return null when the service sent none.
                    return _reply.readTypedObject(Location.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getLastRelativeLocation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLastRelativeLocation, _data, _reply, 0);
                    _reply.readException();
                    // A null string sent by the service arrives here as null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getTimezone(List geoPoints, AidlAsyncTimezoneCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as a marker and read back as null by readArrayList.
                    _data.writeList(geoPoints);
                    // The callback follows the list, matching the order in which onTransact reads
                    // them.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_getTimezone, _data, _reply, 0);
                    // Because the reply carries no value, this only rethrows a service-side
                    // exception; a timezone result is not available when this method returns.
                    _reply.readException();
                } finally {
                    // Recycling in finally frees both parcels on every path.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

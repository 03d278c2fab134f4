/*
 * Carries session subscription calls between a client and a service: besides the version and
 * compatibility checks, a client can subscribe, unsubscribe, report a closed session by event id
 * and update logout availability for an event. The client gets an ISessionSubscription from
 * Stub.asInterface, which is the local object or a Proxy. Each Proxy method writes the interface
 * token and the arguments, makes a blocking transact and rethrows any exception the service
 * recorded. On the service side Stub.onTransact validates the token, reads the arguments in the
 * order they were written, dispatches to the abstract method and writes the no-exception marker.
 * Four of the six calls return nothing, so for them the reply carries only that marker.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the PS Core session subscription service.
 */
public interface ISessionSubscription extends IInterface {
    /**
     * Checked on every user-range call by enforceInterface against the token Proxy writes first;
     * client and service must use the same string.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.ISessionSubscription";

    int getServiceApiVersion() throws RemoteException;
    /**
     * Sends the client's version number and returns the service's int answer, which Proxy passes
     * back unchanged.
     */
    int checkServiceCompatibility(int clientVersion) throws RemoteException;
    /**
     * subscribe and unsubscribe carry no arguments: the request holds only the token, and the
     * reply holds only the marker.
     */
    void subscribe() throws RemoteException;
    void unsubscribe() throws RemoteException;
    void notifySessionClosed(long eventId) throws RemoteException;
    /**
     * eventId travels as a long and availability as a boolean, in that order, and the Stub reads
     * them in the same order.
     */
    void updateLogoutAvailability(long eventId, boolean availability) throws RemoteException;

    /**
     * Six codes counted from FIRST_CALL_TRANSACTION = 1, from getServiceApiVersion at 1 to
     * updateLogoutAvailability at 6; the switch handles exactly these.
     */
    abstract class Stub extends Binder implements ISessionSubscription {
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_subscribe = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unsubscribe = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_notifySessionClosed = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_updateLogoutAvailability = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            // Makes queryLocalInterface return this object, so in-process callers of asInterface
            // get it directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder from this process gives the local object, and
         * anything else gives a new Proxy around the remote binder.
         */
        public static ISessionSubscription asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISessionSubscription) {
                return (ISessionSubscription) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * For a remote call this runs on one of the service process's Binder threads, so an
         * implementation can be entered by several clients at the same time.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // System codes such as dump or ping skip the token check and go to the base class.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // A wrong token fails here, before any argument is read or any session method runs.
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
                // No argument is read and no result is written; the marker alone tells the Proxy
                // that the call finished without an exception.
                case TRANSACTION_subscribe: {
                    subscribe();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unsubscribe: {
                    unsubscribe();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifySessionClosed: {
                    long _arg0 = data.readLong();
                    notifySessionClosed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateLogoutAvailability: {
                    long _arg0 = data.readLong();
                    // Read after the long because Proxy writes eventId before availability.
                    boolean _arg1 = data.readBoolean();
                    updateLogoutAvailability(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // User-range codes above 6 have no case and end here in the base class.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ISessionSubscription {
            /**
             * The remote binder every call is sent to; asBinder hands back this same object.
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
            public int getServiceApiVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking round trip; a dead service process shows up as
                    // a RemoteException.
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
            public void subscribe() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_subscribe, _data, _reply, 0);
                    // A void call still reads the reply: readException turns an exception the
                    // service recorded into one thrown to the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribe() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_unsubscribe, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifySessionClosed(long eventId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The event id is the only argument and sits right after the token, where the
                    // Stub's readLong expects it.
                    _data.writeLong(eventId);
                    mRemote.transact(TRANSACTION_notifySessionClosed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateLogoutAvailability(long eventId, boolean availability) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(eventId);
                    // Written after eventId; writing it first would make the Stub read the pair in
                    // the wrong positions.
                    _data.writeBoolean(availability);
                    mRemote.transact(TRANSACTION_updateLogoutAvailability, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

/*
 * Defines the cross-process contract for a geofence task service and the Binder plumbing that
 * carries it. A caller turns an IBinder into an IGeoFence with Stub.asInterface and gets either
 * the in-process Stub itself or a Proxy that turns each call into a Parcel. The Proxy writes the
 * interface token and the arguments, sends them under a transaction code, then reads an exception
 * marker followed by the result. Stub.onTransact reverses those steps on the service side and
 * dispatches to the abstract methods that a concrete service implements. Both sides share the
 * TRANSACTION_ constants and the argument order, so a change on one side must be mirrored on the
 * other.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.data.geofence.GeoFenceTask;

/**
 * Binder interface of the PS Core geofence service.
 */
public interface IGeoFence extends IInterface {
    /**
     * Written at the head of every request and checked by the receiving Stub; a mismatch stops the
     * call before dispatch, so client and service must use the same string.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IGeoFence";

    int getServiceApiVersion() throws RemoteException;
    int checkServiceCompatibility(int clientVersion) throws RemoteException;
    /**
     * Sends the whole GeoFenceTask by value and returns a long id, the kind of value removeTask
     * takes back.
     */
    long postTask(GeoFenceTask task) throws RemoteException;
    int removeTask(long taskId) throws RemoteException;
    long getGeoFencingTaskId(GeoFenceTask task) throws RemoteException;

    /**
     * Service implementations extend this class. The codes below are offsets from
     * FIRST_CALL_TRANSACTION, which is 1, so postTask travels as code 3 and removeTask as code 4;
     * reordering or inserting a constant changes the wire codes and breaks any peer built against
     * the old numbering.
     */
    abstract class Stub extends Binder implements IGeoFence {
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_postTask = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_removeTask = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getGeoFencingTaskId = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it when caller and service share a process, so no Parcel round trip is made.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, returns the local object when the binder belongs to this
         * process and implements IGeoFence, and otherwise returns a new Proxy, so each call for a
         * remote binder builds a fresh wrapper.
         */
        public static IGeoFence asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IGeoFence) {
                return (IGeoFence) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query without a token check, because that query
            // is how a peer learns which interface this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the user call range, such as dump or ping requests, are left to the
            // Binder base class.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Reads and checks the token that Proxy wrote first; this must happen before any
            // argument is read, because the arguments follow the token in the Parcel.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before it reads the value.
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
                case TRANSACTION_postTask: {
                    // readTypedObject reads a presence flag first, so a null task written by Proxy
                    // arrives here as null and is passed to postTask as null.
                    GeoFenceTask _arg0 = data.readTypedObject(GeoFenceTask.CREATOR);
                    long _result = postTask(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_removeTask: {
                    long _arg0 = data.readLong();
                    int _result = removeTask(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getGeoFencingTaskId: {
                    GeoFenceTask _arg0 = data.readTypedObject(GeoFenceTask.CREATOR);
                    long _result = getGeoFencingTaskId(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
            }
            // Codes inside the call range that have no case here, for example 6 from a peer with
            // more methods, also go to the base class.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IGeoFence {
            /**
             * The binder handed to asInterface; asBinder returns it so the same remote object can
             * be passed on or compared.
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
                // Two pooled parcels per call, one for the request and one for the reply; the
                // finally block returns both to the pool whether transact succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous: the calling thread blocks until the
                    // service replies, and a dead service process shows up here as a
                    // RemoteException.
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    // Rethrows on this side an exception the service recorded in the reply, and
                    // only then is the int result read.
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
            public long postTask(GeoFenceTask task) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write flags are 0; a null task is written as an absent marker instead of
                    // failing here.
                    _data.writeTypedObject(task, 0);
                    mRemote.transact(TRANSACTION_postTask, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int removeTask(long taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id sent here is expected to be one the service handed out, such as a
                    // postTask result; the int result is the service's answer.
                    _data.writeLong(taskId);
                    mRemote.transact(TRANSACTION_removeTask, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getGeoFencingTaskId(GeoFenceTask task) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(task, 0);
                    mRemote.transact(TRANSACTION_getGeoFencingTaskId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

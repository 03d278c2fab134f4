/*
 * Exposes the engine data service across processes. A client can read the API version, the engine
 * connection state, the latest engine event or the events from a timestamp on; it can also ask for
 * events by time through a callback and subscribe or unsubscribe listeners. Each Proxy method
 * makes a blocking transaction: it writes the interface token and arguments, transacts with the
 * method's fixed code, and reads back any exception and then the result. The Stub's onTransact
 * verifies the token, reads the arguments in the same order, calls the implementation and writes
 * the reply. Each subscribe method returns a String, and the matching unsubscribe method takes a
 * String token. asInterface yields the local Stub in the same process and a Proxy otherwise.
 */
package com.talnemex.vehicledatasdk.vehicle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.vehicledatasdk.listener.IEngineConnectionStateListener;
import com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback;
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel;
import com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener;

import java.util.List;

/**
 * Binder interface of the vehicle data engine data service.
 */
public interface IEngineData extends IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.vehicle.IEngineData";

    int getServiceApiVersion() throws RemoteException;
    int getEngineConnectionState() throws RemoteException;
    EngineEventDataProtobufParcel getEngineEventData() throws RemoteException;
    List<EngineEventDataProtobufParcel> getEngineEventDataFrom(long timestamp) throws RemoteException;
    void getEngineEventDataByTime(long timestamp, IEngineEventDataProtobufParcelCallback callback) throws RemoteException;
    String subscribeEngineConnection(IEngineConnectionStateListener listener) throws RemoteException;
    void unsubscribeEngineConnection(String token) throws RemoteException;
    String subscribeEngineData(IEngineEventDataProtobufParcelListener listener) throws RemoteException;
    void unsubscribeEngineData(String token) throws RemoteException;

    abstract class Stub extends Binder implements IEngineData {
        /**
         * Codes run from FIRST_CALL_TRANSACTION (1) for getServiceApiVersion up to 9 for
         * unsubscribeEngineData, in declaration order; Proxy and Stub must use the same table, and
         * a method added mid-list would shift every later code.
         */
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getEngineConnectionState = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getEngineEventData = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getEngineEventDataFrom = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getEngineEventDataByTime = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_subscribeEngineConnection = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_unsubscribeEngineConnection = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_subscribeEngineData = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_unsubscribeEngineData = IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * For a null binder returns null. A same-process binder gives back the Stub itself, so
         * calls run directly; any other binder is wrapped in a Proxy.
         */
        public static IEngineData asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineData) {
                return (IEngineData) iin;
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
            // System codes outside the call range go to Binder's default handling without a token
            // check.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException on a wrong interface token, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getEngineConnectionState: {
                    int _result = getEngineConnectionState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getEngineEventData: {
                    EngineEventDataProtobufParcel _result = getEngineEventData();
                    reply.writeNoException();
                    // A null event is written as an absence marker, which the Proxy's
                    // readTypedObject turns back into null.
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getEngineEventDataFrom: {
                    // The timestamp travels as a raw long with no unit or range check here; its
                    // meaning is left to the implementation.
                    long _arg0 = data.readLong();
                    List<EngineEventDataProtobufParcel> _result = getEngineEventDataFrom(_arg0);
                    reply.writeNoException();
                    // A null list is written as a marker and read back as null by
                    // createTypedArrayList; an empty list arrives empty.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getEngineEventDataByTime: {
                    long _arg0 = data.readLong();
                    // The callback arrives as a binder and becomes a Proxy into the caller's
                    // process, or null if none was sent; the reply carries nothing but the
                    // no-exception marker, so this callback is the only path the call offers for
                    // data back to the caller.
                    IEngineEventDataProtobufParcelCallback _arg1 = IEngineEventDataProtobufParcelCallback.Stub.asInterface(data.readStrongBinder());
                    getEngineEventDataByTime(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_subscribeEngineConnection: {
                    // A null listener binder becomes a null listener argument; a remote one
                    // becomes a Proxy back into the caller's process.
                    IEngineConnectionStateListener _arg0 = IEngineConnectionStateListener.Stub.asInterface(data.readStrongBinder());
                    String _result = subscribeEngineConnection(_arg0);
                    reply.writeNoException();
                    // The returned String, which may be null, is the token the caller later passes
                    // to unsubscribeEngineConnection.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unsubscribeEngineConnection: {
                    // Reads the token the Proxy wrote with writeString; a null token arrives as
                    // null.
                    String _arg0 = data.readString();
                    unsubscribeEngineConnection(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_subscribeEngineData: {
                    IEngineEventDataProtobufParcelListener _arg0 = IEngineEventDataProtobufParcelListener.Stub.asInterface(data.readStrongBinder());
                    String _result = subscribeEngineData(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unsubscribeEngineData: {
                    String _arg0 = data.readString();
                    unsubscribeEngineData(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Reached by in-range codes that match no case, after the token check.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineData {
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
                    // Flag 0 blocks until the service replies, which is what gives the reads below
                    // something to read.
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    // Rethrows an exception the service reported instead of the no-exception
                    // marker; readInt runs only when none was reported.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // Both Parcels return to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getEngineConnectionState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getEngineConnectionState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public EngineEventDataProtobufParcel getEngineEventData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getEngineEventData, _data, _reply, 0);
                    _reply.readException();
                    // Gives null when the service returned no event, since readTypedObject checks
                    // the presence marker first.
                    return _reply.readTypedObject(EngineEventDataProtobufParcel.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<EngineEventDataProtobufParcel> getEngineEventDataFrom(long timestamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order must match the Stub's reads: token, then timestamp.
                    _data.writeLong(timestamp);
                    mRemote.transact(TRANSACTION_getEngineEventDataFrom, _data, _reply, 0);
                    _reply.readException();
                    // Null when the service returned a null list; otherwise each element is
                    // rebuilt with EngineEventDataProtobufParcel.CREATOR.
                    return _reply.createTypedArrayList(EngineEventDataProtobufParcel.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getEngineEventDataByTime(long timestamp, IEngineEventDataProtobufParcelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    // Writes the callback's binder after the timestamp, matching the Stub's
                    // readLong then readStrongBinder order; a null callback goes as a null binder.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_getEngineEventDataByTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String subscribeEngineConnection(IEngineConnectionStateListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(TRANSACTION_subscribeEngineConnection, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException, so an error in the service throws here before
                    // any token is handed back.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribeEngineConnection(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_unsubscribeEngineConnection, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String subscribeEngineData(IEngineEventDataProtobufParcelListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(TRANSACTION_subscribeEngineData, _data, _reply, 0);
                    _reply.readException();
                    // Same handling as subscribeEngineConnection: the token is read only once
                    // readException has found no error.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribeEngineData(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the token unchanged; the Stub reads it with readString and passes it
                    // straight to the implementation.
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_unsubscribeEngineData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

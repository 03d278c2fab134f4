/*
 * Lets a client call six operations on a tablet status service across processes, each as a
 * blocking Binder transaction that waits for the service's reply. asInterface gives the local Stub
 * in the same process, or wraps a remote IBinder in a Proxy. Each Proxy method writes the
 * interface token and its arguments, transacts with one fixed code, then rethrows any exception
 * from the reply and reads the result. On the service side, onTransact verifies the token, reads
 * the arguments in the same order, calls the implementation and writes a no-exception marker
 * before any result. registerRefreshInfoCallback hands over a RefreshInfoCallback binder, which is
 * the only way this interface gives the service to push data back.
 */
package com.talnemex.vehicledatasdk.tabletstatus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback;
import com.talnemex.vehicledatasdk.tabletstatus.data.BluetoothCertificate;
import com.talnemex.vehicledatasdk.tabletstatus.data.DriverProfileInfo;

import java.util.List;

/**
 * Binder interface of the vehicle data tablet status service.
 */
public interface ITabletStatus extends IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.tabletstatus.ITabletStatus";

    int getServiceApiVersion() throws RemoteException;
    void requestRefreshInfo() throws RemoteException;
    void registerRefreshInfoCallback(RefreshInfoCallback callback) throws RemoteException;
    void sendBluetoothCertificate(List<BluetoothCertificate> certificates) throws RemoteException;
    void sendTabletMessage() throws RemoteException;
    void sendDriverProfileInfo(DriverProfileInfo profileInfo) throws RemoteException;

    abstract class Stub extends Binder implements ITabletStatus {
        /**
         * Each code is FIRST_CALL_TRANSACTION (1) plus the method's position, so
         * getServiceApiVersion is 1 and sendDriverProfileInfo is 6; Proxy and Stub share this
         * table, and a method inserted mid-list would shift every later code.
         */
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_requestRefreshInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerRefreshInfoCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendBluetoothCertificate = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_sendTabletMessage = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_sendDriverProfileInfo = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder lives in this process,
         * queryLocalInterface yields the Stub itself and calls skip parceling; otherwise a Proxy
         * forwards each call through transact.
         */
        public static ITabletStatus asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITabletStatus) {
                return (ITabletStatus) iin;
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
            // Codes outside the call range, such as system ones, go to Binder's default handling
            // before any token check.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller wrote a different interface token, so no
            // argument is read from a mismatched Parcel.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    // The Proxy's readException consumes this marker first and only then reads the
                    // int, so the marker must come before writeInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_requestRefreshInfo: {
                    requestRefreshInfo();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerRefreshInfoCallback: {
                    // A null binder yields a null callback, since asInterface returns null for
                    // null; a binder from another process becomes a RefreshInfoCallback Proxy.
                    RefreshInfoCallback _arg0 = RefreshInfoCallback.Stub.asInterface(data.readStrongBinder());
                    registerRefreshInfoCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendBluetoothCertificate: {
                    // createTypedArrayList returns null when the Proxy wrote a null list, and
                    // otherwise rebuilds each element with BluetoothCertificate.CREATOR.
                    List<BluetoothCertificate> _arg0 = data.createTypedArrayList(BluetoothCertificate.CREATOR);
                    sendBluetoothCertificate(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendTabletMessage: {
                    sendTabletMessage();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendDriverProfileInfo: {
                    // readTypedObject returns null when the sender wrote a null object, because
                    // writeTypedObject puts a presence marker before the fields.
                    DriverProfileInfo _arg0 = data.readTypedObject(DriverProfileInfo.CREATOR);
                    sendDriverProfileInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Reached by in-range codes that match no case, after the token check has passed.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ITabletStatus {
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
                    // Flag 0 makes this a blocking call that returns only after the service's
                    // onTransact has filled the reply.
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    // Rethrows an exception the service reported in place of the no-exception
                    // marker; the int is read only when there was none.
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
            public void requestRefreshInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_requestRefreshInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerRefreshInfoCallback(RefreshInfoCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the callback's binder, or a null binder for a null callback, so the
                    // service can call back into this process.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_registerRefreshInfoCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendBluetoothCertificate(List<BluetoothCertificate> certificates) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as a marker that the Stub turns back into null;
                    // otherwise each certificate is flattened in order.
                    _data.writeTypedList(certificates);
                    mRemote.transact(TRANSACTION_sendBluetoothCertificate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendTabletMessage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_sendTabletMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendDriverProfileInfo(DriverProfileInfo profileInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 adds no special write flags; the presence marker written first lets a
                    // null profile arrive as null.
                    _data.writeTypedObject(profileInfo, 0);
                    mRemote.transact(TRANSACTION_sendDriverProfileInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

/*
 * Defines a Binder contract for a performance-event service and the two ends that carry it between
 * processes. A client turns the service's IBinder into this interface with Stub.asInterface.
 * In-process that yields the service's own object; otherwise it yields a Proxy that packs each
 * call into a Parcel and sends it under a fixed transaction code. On the service side, a Stub
 * subclass supplies the three methods, and onTransact decodes each incoming Parcel, calls the
 * matching method and writes the reply that the Proxy reads back. Default answers locally with
 * zero values.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPerformanceEvent extends IInterface
{
    /**
     * Written as the interface token at the start of every call and used as the key for
     * queryLocalInterface, so the Proxy and Stub must carry the identical string or
     * enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IPerformanceEvent";
    int checkServiceCompatibility(int clientApiVersion) throws RemoteException;
    int getServiceApiVersion() throws RemoteException;
    void requestPerformanceEvent() throws RemoteException;

    /**
     * Answers every call without any service: both int calls return 0, requestPerformanceEvent
     * does nothing, and asBinder returns null, so an instance cannot be sent over Binder.
     */
    class Default implements IPerformanceEvent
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
        public void requestPerformanceEvent()
        {

        }

        @Override
        public IBinder asBinder()
        {
            return null;
        }
    }

    abstract class Stub extends Binder implements IPerformanceEvent
    {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION: getServiceApiVersion is +0,
         * checkServiceCompatibility +1 and requestPerformanceEvent +2. Both the Proxy and
         * onTransact depend on these numbers, so renumbering breaks any peer built with the old
         * values.
         */
        static final int TRANSACTION_checkServiceCompatibility = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getServiceApiVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_requestPerformanceEvent = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns it, which
            // lets asInterface skip the Proxy when caller and service share a process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPerformanceEvent asInterface(IBinder obj)
        {
            if ((obj == null)) {
                // A null binder yields null rather than a Proxy that would fail on its first call.
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPerformanceEvent))) {
                return ((IPerformanceEvent) iin);
            }
            // Any binder without a matching local interface, normally one from another process, is
            // wrapped so each call becomes a transaction.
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
            // Only ordinary call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION arrive without one and would fail the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    // Each case writes writeNoException before any result, matching the Proxy's
                    // readException followed by its read of the value.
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
                case TRANSACTION_requestPerformanceEvent: {
                    requestPerformanceEvent();
                    reply.writeNoException();
                    break;
                }
                default: {
                    // Unknown codes go to Binder's own handler, which answers the standard system
                    // transactions and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        public static class Proxy implements IPerformanceEvent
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
                // Parcels come from a shared pool and are handed back in the finally block even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that waits for the service's reply.
                    mRemote.transact(Stub.TRANSACTION_getServiceApiVersion, data, reply, 0);
                    // Rethrows any exception the service side recorded in place of
                    // writeNoException, before the result is read.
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
            public void requestPerformanceEvent() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_requestPerformanceEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Defines a Binder contract through which a client registers a listener with a service, checks and
 * cancels that registration, and reads the service's API version. Stub.asInterface gives callers
 * either the in-process implementation or a Proxy that packs each call into a Parcel under a fixed
 * transaction code. The service's Stub subclass implements the five methods, and onTransact
 * unpacks each call's arguments in the order the Proxy wrote them. subscribe sends a listener
 * binder and returns a string, while isSubscribed and unsubscribe send only a package name string.
 * Default answers every call locally with 0, false, null or nothing.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.listener.IPerformanceEventListener;

public interface IPerformanceEventSubscription extends IInterface
{
    /**
     * Serves as the interface token checked by enforceInterface and as the key for
     * queryLocalInterface; changing it on one side only makes every call fail.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IPerformanceEventSubscription";
    boolean isSubscribed(String packageName) throws RemoteException;
    int checkServiceCompatibility(int clientApiVersion) throws RemoteException;
    int getServiceApiVersion() throws RemoteException;
    void unsubscribe(String packageName) throws RemoteException;
    String subscribe(IPerformanceEventListener l) throws RemoteException;

    /**
     * Works without a service: versions are 0, isSubscribed is false, subscribe returns null,
     * unsubscribe does nothing, and asBinder is null.
     */
    class Default implements IPerformanceEventSubscription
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
        public boolean isSubscribed(String packageName)
        {
            return false;
        }

        @Override
        public void unsubscribe(String packageName)
        {

        }

        @Override
        public String subscribe(IPerformanceEventListener l)
        {
            return null;
        }

        @Override
        public IBinder asBinder()
        {
            return null;
        }
    }

    abstract class Stub extends Binder implements IPerformanceEventSubscription
    {
        /**
         * Offsets from FIRST_CALL_TRANSACTION: getServiceApiVersion +0, checkServiceCompatibility
         * +1, subscribe +2, unsubscribe +3, isSubscribed +4. Only these numbers, not the order of
         * declaration, must match between Proxy and Stub.
         */
        static final int TRANSACTION_checkServiceCompatibility = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getServiceApiVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isSubscribed = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_subscribe = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unsubscribe = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub()
        {
            // Attaching under DESCRIPTOR makes queryLocalInterface return this object, so
            // in-process callers get it directly from asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPerformanceEventSubscription asInterface(IBinder obj)
        {
            if ((obj == null)) {
                // A null binder gives null instead of a Proxy around nothing.
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPerformanceEventSubscription))) {
                return ((IPerformanceEventSubscription) iin);
            }
            // Binders that hold no local implementation of this interface are wrapped so that
            // calls go through transact.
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
                // Only ordinary call codes carry the token written by the Proxy; system codes
                // outside this range arrive without one.
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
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
                case TRANSACTION_subscribe: {
                    // The listener arrives as a raw binder and is turned into a listener object
                    // through that type's own asInterface, so the service can call back into the
                    // client. If the client sent null, readStrongBinder gives null here.
                    IPerformanceEventListener _arg0 = IPerformanceEventListener.Stub.asInterface(data.readStrongBinder());
                    String _result = this.subscribe(_arg0);
                    reply.writeNoException();
                    // The string may be null; writeString here and readString in the Proxy carry
                    // null through unchanged.
                    reply.writeString(_result);
                    break;
                }
                case TRANSACTION_unsubscribe: {
                    String _arg0 = data.readString();
                    unsubscribe(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_isSubscribed: {
                    String _arg0 = data.readString();
                    boolean _result = isSubscribed(_arg0);
                    reply.writeNoException();
                    // Booleans cross as an int, 1 for true and 0 for false.
                    reply.writeInt(_result ? 1 : 0);
                    break;
                }
                default: {
                    // Codes not handled here go to Binder's handler, which covers system
                    // transactions and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        public static class Proxy implements IPerformanceEventSubscription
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
                // Both Parcels are taken from a pool and returned in the finally block, even if
                // the transaction throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call block until the service replies.
                    mRemote.transact(Stub.TRANSACTION_getServiceApiVersion, data, reply, 0);
                    // Rethrows an exception written by the service side; it must come before the
                    // result read, because the reply starts with that status.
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
            public String subscribe(IPerformanceEventListener l) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener's binder, or a null binder when l is null, so the service
                    // gets an object it can call back into this process through.
                    data.writeStrongInterface(l);
                    mRemote.transact(Stub.TRANSACTION_subscribe, data, reply, 0);
                    reply.readException();
                    // Whatever string the service's subscribe returned, possibly null.
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void unsubscribe(String packageName) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name is the only argument; the listener passed to subscribe is
                    // not sent again.
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_unsubscribe, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSubscribed(String packageName) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_isSubscribed, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 that the Stub writes.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}

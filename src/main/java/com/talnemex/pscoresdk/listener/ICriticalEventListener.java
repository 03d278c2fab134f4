/*
 * Binder interface that lets PS Core deliver a CriticalEvent to a listener, possibly in another
 * process, without waiting for it. On the caller side, Proxy writes the interface token and the
 * event into a Parcel and sends it one-way. The receiving Stub checks the token, rebuilds the
 * event with CriticalEvent.CREATOR and calls onCriticalEventOccurred. Proxy and Stub must agree on
 * the descriptor and on the transaction code.
 */
package com.talnemex.pscoresdk.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.data.engine.event.CriticalEvent;

/**
 * One-way callback for critical events from PS Core.
 */
public interface ICriticalEventListener extends IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.listener.ICriticalEventListener";

    void onCriticalEventOccurred(CriticalEvent data) throws RemoteException;

    abstract class Stub extends Binder implements ICriticalEventListener {
        /**
         * The first and only call code. Proxy sends it and onTransact dispatches on it, so both
         * must change together.
         */
        static final int TRANSACTION_onCriticalEventOccurred = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICriticalEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this finds the Stub registered in its constructor, so calls go
            // straight to it without a Parcel. Otherwise a Proxy wraps the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICriticalEventListener) {
                return (ICriticalEventListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query, which carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the user range, such as ping or dump, go to Binder's default handling.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the token Proxy wrote does not name this interface.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onCriticalEventOccurred: {
                    // readTypedObject mirrors writeTypedObject, so a null event sent by the caller
                    // arrives as null.
                    CriticalEvent _arg0 = data.readTypedObject(CriticalEvent.CREATOR);
                    // Runs on a Binder thread of the receiving process. Nothing is written to
                    // reply because the call is one-way.
                    onCriticalEventOccurred(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICriticalEventListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCriticalEventOccurred(CriticalEvent data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(data, 0);
                    // FLAG_ONEWAY returns without waiting for the listener. Exceptions thrown by
                    // the remote implementation are therefore not reported back, and no reply
                    // parcel is needed.
                    mRemote.transact(TRANSACTION_onCriticalEventOccurred, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Returns the pooled Parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
    }
}

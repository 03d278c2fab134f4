/*
 * Defines a Binder interface with one one-way call that carries an event name string between
 * processes. Callers get an implementation from Stub.asInterface, which returns either the local
 * object or a Proxy. The Proxy writes the interface token and then the string into a parcel. The
 * receiving Stub's onTransact reads them back in that same order and then calls
 * onPerformanceEventReceived.
 */
package com.talnemex.pscoresdk.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPerformanceEventListener extends IInterface {
    /**
     * The Proxy writes this string as the interface token and onTransact checks it. Both sides
     * must use the same value, or enforceInterface throws and the call fails.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.listener.IPerformanceEventListener";

    abstract class Stub extends Binder implements IPerformanceEventListener {

        /**
         * Proxy and onTransact share this code. If it changes on one side only, incoming calls
         * fall through to the default Binder handling.
         */
        static final int TRANSACTION_onPerformanceEventReceived = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is in this process, queryLocalInterface
         * yields the object the Stub constructor attached, and it is returned directly with no
         * parceling. Otherwise the binder is wrapped in a new Proxy.
         */
        public static IPerformanceEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (IPerformanceEventListener) (iin != null && iin instanceof IPerformanceEventListener ? (IPerformanceEventListener) iin : new IPerformanceEventListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is checked only for codes 1 through 16777215. The descriptor query below
            // uses a code above that range, so it is answered without a token.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }

            String eventName;
            switch (code) {
                // Answers the descriptor query by writing DESCRIPTOR into the reply parcel.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case IPerformanceEventListener.Stub.TRANSACTION_onPerformanceEventReceived:
                    // Reads the one string in the order the Proxy wrote it. The one-way call sends
                    // no reply parcel, so nothing is written back.
                    eventName = data.readString();
                    this.onPerformanceEventReceived(eventName);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IPerformanceEventListener {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IPerformanceEventListener.Stub.DESCRIPTOR;
            }

            public void onPerformanceEventReceived(String eventName) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IPerformanceEventListener.Stub.DESCRIPTOR);
                    _data.writeString(eventName);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver. No reply
                    // parcel is passed, and exceptions thrown in the remote listener do not reach
                    // this caller.
                    this.mRemote.transact(IPerformanceEventListener.Stub.TRANSACTION_onPerformanceEventReceived, _data, (Parcel) null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the pooled parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
    }

    void onPerformanceEventReceived(String eventName) throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null, so there is no binder to hand to another
     * process.
     */
    class Default implements IPerformanceEventListener {
        public Default() {
        }

        public void onPerformanceEventReceived(String eventName) {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}

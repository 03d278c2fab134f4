/*
 * Delivers engine event data to a subscriber as a one-way Binder call. The sending side calls
 * Proxy.onEngineEventDataChanged, which writes the parcel, sends it with FLAG_ONEWAY and returns
 * without waiting. The receiving Stub subclass reads the argument in onTransact and runs
 * onEngineEventDataChanged. The subscription service's onTransact turns a received binder back
 * into one of these listeners through this Stub's asInterface.
 */
package com.talnemex.pscoresdk.vehicle.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel;

/**
 * One-way callback for engine event data from PS Core.
 */
public interface IEngineEventDataProtobufParcelListener extends IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.vehicle.listener.IEngineEventDataProtobufParcelListener";

    void onEngineEventDataChanged(EngineEventDataProtobufParcel data) throws RemoteException;

    abstract class Stub extends Binder implements IEngineEventDataProtobufParcelListener {
        /**
         * This single code, FIRST_CALL_TRANSACTION + 0, must match on the sending and receiving
         * sides.
         */
        static final int TRANSACTION_onEngineEventDataChanged = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineEventDataProtobufParcelListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the listener object itself when the binder was created in this process; any
            // other binder gets a Proxy that marshals calls.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineEventDataProtobufParcelListener) {
                return (IEngineEventDataProtobufParcelListener) iin;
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
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // The interface token is checked even for one-way calls, and a mismatch throws instead
            // of reaching the listener.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onEngineEventDataChanged: {
                    // A null marker from the sender yields null here, so implementations must
                    // handle a null argument.
                    EngineEventDataProtobufParcel _arg0 = data.readTypedObject(EngineEventDataProtobufParcel.CREATOR);
                    onEngineEventDataChanged(_arg0);
                    // No status is written: the one-way caller passes no reply parcel and reads
                    // none back.
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineEventDataProtobufParcelListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEngineEventDataChanged(EngineEventDataProtobufParcel data) throws RemoteException {
                // Only a data parcel is obtained, because a one-way call gets no reply.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(data, 0);
                    // With FLAG_ONEWAY, transact returns without waiting for the listener to run,
                    // so the caller never sees exceptions thrown in onEngineEventDataChanged. The
                    // reply argument is null because nothing comes back.
                    mRemote.transact(TRANSACTION_onEngineEventDataChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The data parcel is recycled in finally even when transact throws, for
                    // example when the listener's process has died.
                    _data.recycle();
                }
            }
        }
    }
}

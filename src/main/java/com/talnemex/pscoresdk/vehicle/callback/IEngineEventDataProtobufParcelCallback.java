/*
 * Carries a single two-way onDone call that hands one EngineEventDataProtobufParcel, possibly
 * null, back to the holder of the callback's Stub. The caller uses Proxy.onDone, which writes the
 * parcel and blocks until the receiving Stub subclass has run onDone and replied. When both ends
 * share a process, asInterface returns the local object, and onDone runs as a direct call.
 */
package com.talnemex.pscoresdk.vehicle.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel;

/**
 * Callback with a single two-way call, onDone, for one engine event data request.
 */
public interface IEngineEventDataProtobufParcelCallback extends IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.vehicle.callback.IEngineEventDataProtobufParcelCallback";

    void onDone(EngineEventDataProtobufParcel data) throws RemoteException;

    abstract class Stub extends Binder implements IEngineEventDataProtobufParcelCallback {
        /**
         * This is the only method code, FIRST_CALL_TRANSACTION + 0, and Proxy and Stub must use
         * the same value.
         */
        static final int TRANSACTION_onDone = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Attaching under DESCRIPTOR makes queryLocalInterface find this object, so in-process
            // callers get it back from asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        public static IEngineEventDataProtobufParcelCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEngineEventDataProtobufParcelCallback) {
                return (IEngineEventDataProtobufParcelCallback) iin;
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
            // Rejects any parcel whose leading interface token is not this DESCRIPTOR, throwing
            // instead of decoding it.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onDone: {
                    // readTypedObject reads the presence marker that writeTypedObject wrote and
                    // returns null when the sender passed null, so onDone implementations must
                    // accept a null argument.
                    EngineEventDataProtobufParcel _arg0 = data.readTypedObject(EngineEventDataProtobufParcel.CREATOR);
                    onDone(_arg0);
                    // Because this is a two-way call, a normal return writes a success status,
                    // which Proxy's readException accepts with nothing more to read.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IEngineEventDataProtobufParcelCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDone(EngineEventDataProtobufParcel data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A flags value of 0 writes the object's contents with no extra parcelable
                    // write flags; a null argument is written as a bare marker.
                    _data.writeTypedObject(data, 0);
                    // This call blocks: the caller's thread waits until the receiver's onDone
                    // returns.
                    mRemote.transact(TRANSACTION_onDone, _data, _reply, 0);
                    // Rethrows any exception the receiving side recorded while running onDone.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

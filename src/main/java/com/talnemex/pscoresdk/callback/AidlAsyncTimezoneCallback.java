/*
 * Defines a binder interface through which another process returns a list of GeoTimezone results.
 * Stub is the receiving side: asInterface hands back the local object when the binder lives in
 * this process and otherwise wraps it in Proxy. Proxy.onDone writes the interface token and the
 * list into a Parcel and sends transaction TRANSACTION_onDone. Stub.onTransact checks the token,
 * rebuilds the list with GeoTimezone.CREATOR and calls the implementation. _Parcel holds the list
 * encoding, which must stay in step with how onTransact reads it.
 */
package com.talnemex.pscoresdk.callback;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnemex.pscoresdk.data.location.GeoTimezone;

import java.util.List;

public interface AidlAsyncTimezoneCallback extends android.os.IInterface {
    public static final String DESCRIPTOR = "com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback";

    void onDone(@NonNull List<GeoTimezone> list) throws RemoteException;

    public abstract static class Stub extends android.os.Binder implements AidlAsyncTimezoneCallback {
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it for same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * com.talnemex.pscoresdk.callback.AidlAsyncTimezoneCallback interface,
         * generating a proxy if needed.
         */
        @Nullable
        public static AidlAsyncTimezoneCallback asInterface(@Nullable android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the implementation is returned directly, with no parceling.
            if (((iin != null) && (iin instanceof AidlAsyncTimezoneCallback))) {
                return ((AidlAsyncTimezoneCallback) iin);
            }
            return new Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, @NonNull android.os.Parcel data, @NonNull android.os.Parcel reply, int flags) throws RemoteException {
            // Only codes in the user range are checked for the token written by
            // writeInterfaceToken, and a mismatched descriptor makes enforceInterface throw.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onDone: {
                    List<GeoTimezone> timezones;
                    // Reads the count, then one marker and object per element, matching what
                    // writeTypedList writes.
                    timezones = data.createTypedArrayList(GeoTimezone.CREATOR);
                    this.onDone(timezones);
                    // Tells the caller, which waits in readException, that the call finished
                    // without error.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements AidlAsyncTimezoneCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onDone(@NonNull List<GeoTimezone> timezones) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeList(data, timezones);

                    // Flags 0 make this a synchronous call: the thread waits until the other
                    // side's onTransact returns.
                    mRemote.transact(TRANSACTION_onDone, data, reply, 0);

                    // Rethrows on this side an exception that the remote side wrote into the
                    // reply.
                    reply.readException();
                } finally {
                    // Parcels come from a pool via obtain and go back on every path, including
                    // when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Proxy sends this code and Stub dispatches on it; it is the first code in the user range.
         */
        static final int TRANSACTION_onDone = (android.os.IBinder.FIRST_CALL_TRANSACTION);
    }

    /**
     * Default implementation for AidlAsyncTimezoneCallback.
     */
    public class Default implements AidlAsyncTimezoneCallback {
        @Override
        public void onDone(@NonNull List<GeoTimezone> geoTimezones) {

        }

        @Override
        public IBinder asBinder() {
            // No binder backs this no-op implementation.
            return null;
        }
    }

    public class _Parcel {

        //region writeList, writeTypedList, writeTypedObject

        static public <T extends android.os.Parcelable> void writeList(@NonNull android.os.Parcel parcel, @Nullable List<GeoTimezone> val) {
            _Parcel.writeTypedList(parcel, val, 0);
        }

        /**
         * Read a single object written by {@link #writeTypedObject}, or {@code null}
         * if a null marker was written.
         */
        static private <T> T readTypedObject(@NonNull android.os.Parcel parcel, @NonNull android.os.Parcelable.Creator<T> c) {
            if ((0 != parcel.readInt())) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Write a {@link List} value as specified by
         * {@link android.os.Parcel#writeTypedList(List)}.
         */
        static private <T extends android.os.Parcelable> void writeTypedList(@NonNull android.os.Parcel parcel, @Nullable List<T> val, int parcelableFlags) {
            // A count of -1 marks a null list, which differs from an empty list, which writes 0
            // and no elements. For example, the list [a, null] writes 2, then 1 and a's fields,
            // then 0.
            if ((val == null)) {
                parcel.writeInt(-1);
                return;
            }
            int n = val.size();
            parcel.writeInt(n);
            for (int i = 0; i < n; i++) {
                writeTypedObject(parcel, val.get(i), parcelableFlags);
            }
        }

        static private <T extends android.os.Parcelable> void writeTypedObject(@NonNull android.os.Parcel parcel, @Nullable T val, int parcelableFlags) {
            if ((val != null)) {
                parcel.writeInt(1);
                val.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }

        //endregion
    }
}

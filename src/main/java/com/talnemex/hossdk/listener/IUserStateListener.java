/*
 * Defines a one-way Binder callback with two notifications, one for an active-user change and one
 * for a current-driver change, each carrying one long. Stub decodes incoming transactions by code
 * and calls the matching method on the local implementation. Proxy encodes each call into a Parcel
 * and sends it without waiting. Both sides rely on the same descriptor and transaction codes, so a
 * new method needs a new code handled in both places. Default ignores both calls and returns no
 * binder.
 */
package com.talnemex.hossdk.listener;

/**
 * <p>
 * 描述：用户数据变化aidl服务。
 */
public interface IUserStateListener extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.hossdk.listener.IUserStateListener";

    public void onActiveUserChanged(long data) throws android.os.RemoteException;
    public void onCurrentDriverChanged(long data) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IUserStateListener {
        /**
         * Codes 1 and 2 choose which callback onTransact invokes, and Proxy sends the same
         * numbers, so swapping them on one side only would deliver a user change as a driver
         * change.
         */
        static final int TRANSACTION_onActiveUserChanged = 1;
        static final int TRANSACTION_onCurrentDriverChanged = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the in-process implementation when queryLocalInterface finds one. Otherwise
         * wraps the remote binder in a Proxy. A null binder returns null.
         */
        public static IUserStateListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IUserStateListener))) {
                return ((IUserStateListener) iin);
            }
            return new IUserStateListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The token is enforced only for user transaction codes. A parcel whose token does not
            // match the descriptor makes enforceInterface throw before any callback runs.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads the single long the Proxy wrote and forwards it. No reply is written,
                // matching the one-way send.
                case TRANSACTION_onActiveUserChanged: {
                    long _arg0;
                    _arg0 = data.readLong();
                    this.onActiveUserChanged(_arg0);
                    return true;
                }
                // Same layout as the active-user case; only the target method differs.
                case TRANSACTION_onCurrentDriverChanged: {
                    long _arg0;
                    _arg0 = data.readLong();
                    this.onCurrentDriverChanged(_arg0);
                    return true;
                }

            }
            // Any code not handled above goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IUserStateListener {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onActiveUserChanged(long data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(data);
                    // Sent one-way with no reply parcel, so the caller never blocks on the
                    // listener's work and gets no result back.
                    mRemote.transact(Stub.TRANSACTION_onActiveUserChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            @Override
            public void onCurrentDriverChanged(long data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(data);
                    mRemote.transact(Stub.TRANSACTION_onCurrentDriverChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel is recycled whether or not transact throws.
                    _data.recycle();
                }
            }
        }
    }

    class Default  implements IUserStateListener {
        @Override
        public void onActiveUserChanged(long data) {

        }

        @Override
        public void onCurrentDriverChanged(long data) {

        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}

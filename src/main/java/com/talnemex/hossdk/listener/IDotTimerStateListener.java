/*
 * Defines a one-way Binder callback that delivers a single long value when the DOT timer changes,
 * laid out in the standard AIDL form. Stub is the receiving side: it decodes incoming transactions
 * and calls onDotTimerChanged on the local implementation. Proxy is the sending side: it packs the
 * value into a Parcel and transacts it without waiting for a reply. Default does nothing and has
 * no binder.
 */
package com.talnemex.hossdk.listener;

/**
 * <p>
 * 描述：DOT 计时器状态变化监听的aidl
 */
public interface IDotTimerStateListener extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.hossdk.listener.IDotTimerStateListener";

    public void onDotTimerChanged(long data) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IDotTimerStateListener {
        /**
         * The transaction code that Proxy sends and onTransact dispatches on; both sides must use
         * the same number.
         */
        static final int TRANSACTION_onDotTimerChanged = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * When the binder lives in this process, returns the local object so the call skips
         * parceling. Otherwise wraps the binder in a Proxy. A null binder gives null.
         */
        public static IDotTimerStateListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDotTimerStateListener))) {
                return ((IDotTimerStateListener) iin);
            }
            return new IDotTimerStateListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user-call codes must carry the interface token, so INTERFACE_TRANSACTION and
            // other system codes pass without one.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads the long in the order Proxy wrote it, after the token. Nothing is written
                // to reply because the call is one-way.
                case TRANSACTION_onDotTimerChanged: {
                    long _arg0;
                    _arg0 = data.readLong();
                    this.onDotTimerChanged(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IDotTimerStateListener {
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
            public void onDotTimerChanged(long data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(data);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, which is
                    // why the reply parcel is null.
                    mRemote.transact(Stub.TRANSACTION_onDotTimerChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }

    class Default  implements IDotTimerStateListener {
        @Override
        public void onDotTimerChanged(long data) {

        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}

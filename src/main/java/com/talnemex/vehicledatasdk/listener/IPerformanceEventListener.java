package com.talnemex.vehicledatasdk.listener;

/**
 * One-way callback for performance events (JSON) from the vehicle data service.
 */
public interface IPerformanceEventListener extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.vehicledatasdk.listener.IPerformanceEventListener";

    void onPerformanceEventReceived(String performanceEventData) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IPerformanceEventListener {
        static final int TRANSACTION_onPerformanceEventReceived = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPerformanceEventListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPerformanceEventListener) {
                return (IPerformanceEventListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onPerformanceEventReceived: {
                    String _arg0 = data.readString();
                    onPerformanceEventReceived(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IPerformanceEventListener {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onPerformanceEventReceived(String performanceEventData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(performanceEventData);
                    mRemote.transact(TRANSACTION_onPerformanceEventReceived, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}

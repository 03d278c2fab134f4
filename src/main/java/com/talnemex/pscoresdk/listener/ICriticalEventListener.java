package com.talnemex.pscoresdk.listener;

/**
 * One-way callback for critical events from PS Core.
 */
public interface ICriticalEventListener extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.listener.ICriticalEventListener";

    void onCriticalEventOccurred(com.talnemex.pscoresdk.data.engine.event.CriticalEvent data) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements ICriticalEventListener {
        static final int TRANSACTION_onCriticalEventOccurred = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICriticalEventListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICriticalEventListener) {
                return (ICriticalEventListener) iin;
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
                case TRANSACTION_onCriticalEventOccurred: {
                    com.talnemex.pscoresdk.data.engine.event.CriticalEvent _arg0 = data.readTypedObject(com.talnemex.pscoresdk.data.engine.event.CriticalEvent.CREATOR);
                    onCriticalEventOccurred(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICriticalEventListener {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCriticalEventOccurred(com.talnemex.pscoresdk.data.engine.event.CriticalEvent data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedObject(data, 0);
                    mRemote.transact(TRANSACTION_onCriticalEventOccurred, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}

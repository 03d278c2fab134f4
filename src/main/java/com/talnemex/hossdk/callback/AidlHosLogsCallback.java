/*
 * Defines a Binder IPC contract with one call, onPageLoaded, which carries a string and a boolean
 * between processes. A caller turns an IBinder into the interface with Stub.asInterface. In the
 * same process it gets the local object itself, and in another process it gets a Proxy. The Proxy
 * writes the arguments into a Parcel and transacts, and the remote Stub.onTransact reads them back
 * in the same order and calls the implementation. Default is a no-op implementation whose asBinder
 * returns null.
 */
package com.talnemex.hossdk.callback;

public interface AidlHosLogsCallback extends android.os.IInterface {
    java.lang.String DESCRIPTOR = "com.talnemex.hossdk.callback.AidlHosLogsCallback";

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements com.talnemex.hossdk.callback.AidlHosLogsCallback {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.talnemex.hossdk.callback.AidlHosLogsCallback interface,
         * generating a proxy if needed.
         */
        public static com.talnemex.hossdk.callback.AidlHosLogsCallback asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so the result of asInterface can be
            // null.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds an object only when a Stub in this process attached itself
            // under this descriptor, and calls on that object then skip all marshalling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.talnemex.hossdk.callback.AidlHosLogsCallback))) {
                return ((com.talnemex.hossdk.callback.AidlHosLogsCallback) iin);
            }
            return new com.talnemex.hossdk.callback.AidlHosLogsCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only application call codes carry the token written by writeInterfaceToken, while
            // system codes such as INTERFACE_TRANSACTION lie outside this range and carry none, so
            // they are not checked.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_onPageLoaded: {
                    java.lang.String _arg0;
                    // Reads must follow the Proxy's write order: the string first, then the
                    // boolean sent as an int, where any nonzero value counts as true.
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.onPageLoaded(_arg0, _arg1);
                    // Marks the reply as successful, so the caller's readException returns without
                    // throwing.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which answers the standard system transactions
                    // and otherwise reports the code as not handled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements com.talnemex.hossdk.callback.AidlHosLogsCallback {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onPageLoaded(java.lang.String pagesCount, boolean finished) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token lets the receiving Stub check with enforceInterface that the call
                    // targets this interface.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pagesCount);
                    _data.writeInt(((finished) ? (1) : (0)));
                    // Flags 0 makes a two-way call: transact blocks until the remote side has run
                    // onPageLoaded and filled the reply.
                    mRemote.transact(Stub.TRANSACTION_onPageLoaded, _data, _reply, 0);
                    // Rethrows on this side any exception that the remote side recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a shared pool, so they are returned in finally even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * This is the only call code, and onTransact and Proxy must agree on it; basing it on
         * FIRST_CALL_TRANSACTION keeps it inside the range whose token is enforced.
         */
        static final int TRANSACTION_onPageLoaded = (android.os.IBinder.FIRST_CALL_TRANSACTION);
    }

    void onPageLoaded(java.lang.String pagesCount, boolean finished) throws android.os.RemoteException;

    class Default implements com.talnemex.hossdk.callback.AidlHosLogsCallback {
        @Override
        public void onPageLoaded(java.lang.String pagesCount, boolean finished) {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}

/*
 * Defines a binder interface for turning audio volume control and single audio streams on or off.
 * It has a Stub for the service side to extend and a Proxy for the client side to call through. A
 * Proxy call writes the interface token and its arguments into a Parcel, sends them with a
 * transaction code, then reads back either an exception or the result. Stub.onTransact decodes the
 * same layout by code and calls the real implementation. Booleans travel as ints, 1 for true and 0
 * for false, and Default answers every call with zero, false or nothing, without any IPC.
 */
package com.talnemex.pscoresdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAudioVolume extends IInterface {
    /**
     * Token written before every call's arguments and checked by Stub. Both sides must use the
     * identical string, or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IAudioVolume";

    int checkServiceCompatibility(int serviceAidlVersion) throws RemoteException;

    int getServiceApiVersion() throws RemoteException;

    boolean isAudioStreamEnabled(int streamType) throws RemoteException;

    boolean isAudioVolumeEnabled() throws RemoteException;

    void setAudioStreamEnabled(int streamType, boolean enabled) throws RemoteException;

    void setAudioVolumeEnabled(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements IAudioVolume {
        /**
         * These codes are the wire contract between Proxy and Stub. They are listed alphabetically
         * but numbered 1 through 6, and renumbering any of them breaks a peer built with the old
         * numbers.
         */
        static final int TRANSACTION_checkServiceCompatibility = 2;
        static final int TRANSACTION_getServiceApiVersion = 1;
        static final int TRANSACTION_isAudioStreamEnabled = 5;
        static final int TRANSACTION_isAudioVolumeEnabled = 4;
        static final int TRANSACTION_setAudioStreamEnabled = 6;
        static final int TRANSACTION_setAudioVolumeEnabled = 3;

        /**
         * Cast an IBinder object into an com.talnemex.pscoresdk.IAudioVolume interface,
         * generating a proxy if needed.
         */
        public static IAudioVolume asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is the Stub itself, so the local object is returned
            // and calls skip parceling. Across processes a Proxy wraps the binder instead.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAudioVolume))) {
                return ((IAudioVolume) iin);
            }
            return new Proxy(obj);
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry an interface token. System codes such as
            // INTERFACE_TRANSACTION fall outside the range and are handled without the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query with the token itself.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getServiceApiVersion: {
                    int _result = this.getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_checkServiceCompatibility: {
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.checkServiceCompatibility(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAudioVolumeEnabled: {
                    boolean _arg0;
                    // Any non-zero int decodes as true, which matches the 1 or 0 written by the
                    // Proxy.
                    _arg0 = (0 != data.readInt());
                    this.setAudioVolumeEnabled(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAudioVolumeEnabled: {
                    boolean _result = this.isAudioVolumeEnabled();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isAudioStreamEnabled: {
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isAudioStreamEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAudioStreamEnabled: {
                    int _arg0;
                    // Arguments are read in the order the Proxy writes them: the stream type
                    // first, then the flag. Swapping the reads would misread both values.
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.setAudioStreamEnabled(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes with no case here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IAudioVolume {
            /**
             * The remote binder. Every call transacts on it with flags 0, so it is not one-way,
             * and the caller blocks until the reply arrives.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getServiceApiVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    // readException rethrows an exception that the service wrote in place of
                    // writeNoException, so the result int is read only after a clean reply.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int checkServiceCompatibility(int serviceAidlVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // For example, checkServiceCompatibility(2) sends the token and then the int
                    // 2, and the service's answer comes back as one int.
                    _data.writeInt(serviceAidlVersion);
                    mRemote.transact(Stub.TRANSACTION_checkServiceCompatibility, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAudioVolumeEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends true as 1 and false as 0; the Stub treats any non-zero value as true.
                    _data.writeInt(((enabled) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAudioVolumeEnabled, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAudioVolumeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAudioVolumeEnabled, _data, _reply, 0);
                    _reply.readException();
                    // The reply int is decoded the same way: zero is false, and anything else is
                    // true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAudioStreamEnabled(int streamType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(streamType);
                    mRemote.transact(Stub.TRANSACTION_isAudioStreamEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAudioStreamEnabled(int streamType, boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(streamType);
                    _data.writeInt(((enabled) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAudioStreamEnabled, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Fallback implementation with no binder behind it: getters return 0 or false, setters do
     * nothing, and asBinder returns null. It therefore must not be passed to code that expects a
     * live binder.
     */
    class Default implements IAudioVolume {
        @Override
        public int getServiceApiVersion() {
            return 0;
        }

        @Override
        public int checkServiceCompatibility(int serviceAidlVersion) {
            return 0;
        }

        @Override
        public void setAudioVolumeEnabled(boolean enabled) {
        }

        @Override
        public boolean isAudioVolumeEnabled() {
            return false;
        }

        @Override
        public boolean isAudioStreamEnabled(int streamType) {
            return false;
        }

        @Override
        public void setAudioStreamEnabled(int streamType, boolean enabled) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

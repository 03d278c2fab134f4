/*
 * Defines the Binder contract between a client and a remote user-profile service. It has two
 * int-returning version calls, eleven calls that each return a list of one profile record type,
 * and one that returns authentication records. The rest report account events, request login or a
 * profile reload, and activate, switch or log out users. Each Proxy method writes DESCRIPTOR and
 * its arguments into a Parcel, sends it under its numbered code and reads back the exception
 * header and any result. onTransact in a Stub subclass reads the same fields in the same order,
 * calls the implementation and writes the reply. The numbering and per-call field order are the
 * whole wire contract.
 */
package com.talnemex.pscoresdk;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.pscoresdk.data.profile.AuthData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV10;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV11;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV12;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV2;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV4;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV5;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV6;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV7;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV8;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV9;

import java.util.List;
import java.util.Map;

/**
 * Binder interface of the PS Core user profile service; UserProfile calls it by reflection, UserProfileClient directly.
 */
public interface IUserProfile extends IInterface {
    /**
     * Interface token. Every proxy call writes it first and enforceInterface checks it on arrival,
     * and queryLocalInterface finds a same-process implementation by it. Changing it on one side
     * makes every call from the other side fail.
     */
    String DESCRIPTOR = "com.talnemex.pscoresdk.IUserProfile";

    int getServiceApiVersion() throws RemoteException;
    int checkServiceCompatibility(int clientVersion) throws RemoteException;
    /**
     * Each of these eleven calls is its own transaction returning a list of its own record type,
     * rebuilt on the client by that type's CREATOR. Nothing in this interface converts one record
     * type into another.
     */
    List<UserProfileDataV2> getUserProfileListV2() throws RemoteException;
    List<UserProfileDataV3> getUserProfileListV3() throws RemoteException;
    List<UserProfileDataV4> getUserProfileListV4() throws RemoteException;
    List<UserProfileDataV5> getUserProfileListV5() throws RemoteException;
    List<UserProfileDataV6> getUserProfileListV6() throws RemoteException;
    List<UserProfileDataV7> getUserProfileListV7() throws RemoteException;
    List<UserProfileDataV8> getUserProfileListV8() throws RemoteException;
    List<UserProfileDataV9> getUserProfileListV9() throws RemoteException;
    List<UserProfileDataV10> getUserProfileListV10() throws RemoteException;
    List<UserProfileDataV11> getUserProfileListV11() throws RemoteException;
    List<UserProfileDataV12> getUserProfileListV12() throws RemoteException;
    List<AuthData> getAuthData() throws RemoteException;
    void onForceLogout(long userId, String reason) throws RemoteException;
    void onUnauthorized(long userId) throws RemoteException;
    void onUserTerminated(long userId) throws RemoteException;
    void requestLogin() throws RemoteException;
    void requestLoginFrom(String callerTag) throws RemoteException;
    void requestUserProfileReload(long userId) throws RemoteException;
    boolean activateUser(long userId, String name, String key) throws RemoteException;
    void login(String token, String info) throws RemoteException;
    void logoutByUserId(long userId) throws RemoteException;
    /**
     * logoutByUserId2 and activateUser2 have their own codes, separate from logoutByUserId and
     * activateUser. Both return a boolean, and activateUser2 carries one extra string.
     */
    boolean logoutByUserId2(long userId) throws RemoteException;
    boolean activateUser2(long userId, String name, String key, String token) throws RemoteException;
    String getUserOptions(long userId) throws RemoteException;
    /**
     * The int results of activateUserSilently and switchDriversSilently are carried unchanged;
     * this interface gives their values no meaning.
     */
    int activateUserSilently(long userId, String token) throws RemoteException;
    int switchDriversSilently(long userId, String name) throws RemoteException;
    /**
     * extras is a raw Map sent with writeMap and rebuilt as a HashMap on the service. Its keys and
     * values must therefore be types that Parcel can write as values.
     */
    boolean checkUpcomingLogout(long userId, ComponentName component, String action, Map extras) throws RemoteException;

    /**
     * Service-side base. A subclass implements every declared call and receives the calls through
     * onTransact, while the nested Proxy implements the same calls for the client.
     */
    abstract class Stub extends Binder implements IUserProfile {
        /**
         * One code per call, from FIRST_CALL_TRANSACTION + 0 to + 28 in declaration order. A peer
         * built with a different order runs the wrong method: for example, a client sending + 14
         * for onForceLogout would reach whatever the service has placed at 14.
         */
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getUserProfileListV2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getUserProfileListV3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getUserProfileListV4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getUserProfileListV5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getUserProfileListV6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getUserProfileListV7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getUserProfileListV8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getUserProfileListV9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getUserProfileListV10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getUserProfileListV11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getUserProfileListV12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getAuthData = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_onForceLogout = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_onUnauthorized = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_onUserTerminated = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_requestLogin = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_requestLoginFrom = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_requestUserProfileReload = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_activateUser = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_login = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_logoutByUserId = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_logoutByUserId2 = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_activateUser2 = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getUserOptions = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_activateUserSilently = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_switchDriversSilently = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_checkUpcomingLogout = IBinder.FIRST_CALL_TRANSACTION + 28;

        /**
         * Registering under DESCRIPTOR is what lets asInterface in this process return the
         * implementation itself.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A binder from this process with an attached implementation is returned
         * directly, so calls run as plain method calls with no parceling. Any other binder is
         * wrapped in a Proxy.
         */
        public static IUserProfile asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IUserProfile) {
                return (IUserProfile) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming call. Before any case runs, the descriptor query and
         * out-of-range codes are handled and the token is enforced. Each case then reads its
         * arguments in the proxy's write order, calls the implementation and writes the reply. A
         * void call writes only the exception header.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered with the descriptor and no token check, which is how a caller asks a binder
            // which interface it implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes below or above the user call range go to Binder's own handling rather than
            // this switch.
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the first field is not this DESCRIPTOR, so every proxy
            // call must write the token before any argument.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                // writeNoException comes before the value in every case, because the proxy calls
                // readException before reading any result.
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_checkServiceCompatibility: {
                    int _arg0 = data.readInt();
                    int _result = checkServiceCompatibility(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV2: {
                    List<UserProfileDataV2> _result = getUserProfileListV2();
                    reply.writeNoException();
                    // writeTypedList sends -1 for a null list, or a count followed by each
                    // element. createTypedArrayList on the proxy therefore returns null for null
                    // and an empty list for an empty one.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV3: {
                    List<UserProfileDataV3> _result = getUserProfileListV3();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV4: {
                    List<UserProfileDataV4> _result = getUserProfileListV4();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV5: {
                    List<UserProfileDataV5> _result = getUserProfileListV5();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV6: {
                    List<UserProfileDataV6> _result = getUserProfileListV6();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV7: {
                    List<UserProfileDataV7> _result = getUserProfileListV7();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV8: {
                    List<UserProfileDataV8> _result = getUserProfileListV8();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV9: {
                    List<UserProfileDataV9> _result = getUserProfileListV9();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV10: {
                    List<UserProfileDataV10> _result = getUserProfileListV10();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV11: {
                    List<UserProfileDataV11> _result = getUserProfileListV11();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV12: {
                    List<UserProfileDataV12> _result = getUserProfileListV12();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getAuthData: {
                    List<AuthData> _result = getAuthData();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // The long is read before the string because the proxy writes them in that order;
                // swapping either side shifts every later field.
                case TRANSACTION_onForceLogout: {
                    long _arg0 = data.readLong();
                    String _arg1 = data.readString();
                    onForceLogout(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUnauthorized: {
                    long _arg0 = data.readLong();
                    onUnauthorized(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUserTerminated: {
                    long _arg0 = data.readLong();
                    onUserTerminated(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestLogin: {
                    requestLogin();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestLoginFrom: {
                    String _arg0 = data.readString();
                    requestLoginFrom(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestUserProfileReload: {
                    long _arg0 = data.readLong();
                    requestUserProfileReload(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // userId, name and key are read in the order the proxy's activateUser writes them,
                // and the boolean result travels back as an int.
                case TRANSACTION_activateUser: {
                    long _arg0 = data.readLong();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    boolean _result = activateUser(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
                case TRANSACTION_login: {
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    login(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logoutByUserId: {
                    long _arg0 = data.readLong();
                    logoutByUserId(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logoutByUserId2: {
                    long _arg0 = data.readLong();
                    boolean _result = logoutByUserId2(_arg0);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
                // Same layout as activateUser with token appended as a fourth string; the two
                // cases are reached only through their own codes.
                case TRANSACTION_activateUser2: {
                    long _arg0 = data.readLong();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    boolean _result = activateUser2(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
                // A null options string is written as null and reaches the proxy as null.
                case TRANSACTION_getUserOptions: {
                    long _arg0 = data.readLong();
                    String _result = getUserOptions(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_activateUserSilently: {
                    long _arg0 = data.readLong();
                    String _arg1 = data.readString();
                    int _result = activateUserSilently(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_switchDriversSilently: {
                    long _arg0 = data.readLong();
                    String _arg1 = data.readString();
                    int _result = switchDriversSilently(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // readTypedObject returns null when the proxy sent a null component, and
                // readHashMap returns null for a null map. Parcelable values in extras are
                // resolved with the implementing class's own class loader, so types that loader
                // cannot find fail to unmarshal.
                case TRANSACTION_checkUpcomingLogout: {
                    long _arg0 = data.readLong();
                    ComponentName _arg1 = data.readTypedObject(ComponentName.CREATOR);
                    String _arg2 = data.readString();
                    Map _arg3 = data.readHashMap(getClass().getClassLoader());
                    boolean _result = checkUpcomingLogout(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
            }
            // Reached only by an in-range code without a case, for example FIRST_CALL_TRANSACTION
            // + 29; Binder's default then reports the call as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side forwarder. Every method is a synchronous transact (flags 0) that blocks the
         * calling thread until the service replies, and rethrows through readException any
         * exception the service recorded.
         */
        public static class Proxy implements IUserProfile {
            /**
             * The remote service's binder. Every call goes through its transact, and asBinder
             * hands it back so callers can compare proxies or watch the remote for death.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Pattern shared by every method below: write the token, write the arguments in the
             * order onTransact reads them, transact, check the exception header, then read the
             * result. Both parcels are recycled in finally even when transact or readException
             * throws.
             */
            @Override
            public int getServiceApiVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * clientVersion is sent as is and the service's int answer is returned unchanged; no
             * check is made on it here.
             */
            @Override
            public int checkServiceCompatibility(int clientVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(clientVersion);
                    mRemote.transact(TRANSACTION_checkServiceCompatibility, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * createTypedArrayList reads the count and rebuilds each element with
             * UserProfileDataV2.CREATOR, returning null if the service sent a null list. A CREATOR
             * whose read order differs from the service's write order corrupts the element and
             * every one after it.
             */
            @Override
            public List<UserProfileDataV2> getUserProfileListV2() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV2.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV3> getUserProfileListV3() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV3.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * V3 through V12 repeat this shape, each with its own code and CREATOR. Pairing a code
             * with another version's CREATOR would misread the reply.
             */
            @Override
            public List<UserProfileDataV4> getUserProfileListV4() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV4.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV5> getUserProfileListV5() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV5.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV6> getUserProfileListV6() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV6.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV7> getUserProfileListV7() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV7, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV7.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV8> getUserProfileListV8() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV8.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV9> getUserProfileListV9() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV9.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV10> getUserProfileListV10() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV10.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV11> getUserProfileListV11() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV11, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV11.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UserProfileDataV12> getUserProfileListV12() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV12, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(UserProfileDataV12.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same list handling with AuthData.CREATOR; a null list from the service comes back as
             * null.
             */
            @Override
            public List<AuthData> getAuthData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAuthData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(AuthData.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Even with no result, the call waits for the reply so that readException can surface
             * a failure in the service's handler to the caller.
             */
            @Override
            public void onForceLogout(long userId, String reason) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    _data.writeString(reason);
                    mRemote.transact(TRANSACTION_onForceLogout, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUnauthorized(long userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    mRemote.transact(TRANSACTION_onUnauthorized, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUserTerminated(long userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    mRemote.transact(TRANSACTION_onUserTerminated, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, and the call still blocks until the service has finished
             * handling it.
             */
            @Override
            public void requestLogin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_requestLogin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * callerTag may be null; writeString carries null and the service reads it back as
             * null.
             */
            @Override
            public void requestLoginFrom(String callerTag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(callerTag);
                    mRemote.transact(TRANSACTION_requestLoginFrom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestUserProfileReload(long userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    mRemote.transact(TRANSACTION_requestUserProfileReload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The write order userId, name, key must match the reads in the activateUser case. The
             * reply int is read back as a boolean.
             */
            @Override
            public boolean activateUser(long userId, String name, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    _data.writeString(name);
                    _data.writeString(key);
                    mRemote.transact(TRANSACTION_activateUser, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * token is written before info. Since both are strings, swapped arguments at a call
             * site pass through without any error.
             */
            @Override
            public void login(String token, String info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(info);
                    mRemote.transact(TRANSACTION_login, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logoutByUserId(long userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    mRemote.transact(TRANSACTION_logoutByUserId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Unlike logoutByUserId, this returns the service's boolean answer.
             */
            @Override
            public boolean logoutByUserId2(long userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    mRemote.transact(TRANSACTION_logoutByUserId2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the same three fields as activateUser and then token. The stub's
             * activateUser2 case reads all four in that order.
             */
            @Override
            public boolean activateUser2(long userId, String name, String key, String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    _data.writeString(name);
                    _data.writeString(key);
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_activateUser2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns the service's string exactly as sent, null included.
             */
            @Override
            public String getUserOptions(long userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    mRemote.transact(TRANSACTION_getUserOptions, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns the service's int without interpreting it.
             */
            @Override
            public int activateUserSilently(long userId, String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_activateUserSilently, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int switchDriversSilently(long userId, String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    _data.writeString(name);
                    mRemote.transact(TRANSACTION_switchDriversSilently, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * component goes through writeTypedObject, so null is allowed. extras goes through
             * writeMap, which writes each entry as a Parcel value and throws for one Parcel cannot
             * write, before the transaction is sent.
             */
            @Override
            public boolean checkUpcomingLogout(long userId, ComponentName component, String action, Map extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(userId);
                    _data.writeTypedObject(component, 0);
                    _data.writeString(action);
                    _data.writeMap(extras);
                    mRemote.transact(TRANSACTION_checkUpcomingLogout, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

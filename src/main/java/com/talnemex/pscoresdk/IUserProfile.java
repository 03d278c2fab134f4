package com.talnemex.pscoresdk;

/**
 * Binder interface of the PS Core user profile service; UserProfile calls it by reflection, UserProfileClient directly.
 */
public interface IUserProfile extends android.os.IInterface {
    String DESCRIPTOR = "com.talnemex.pscoresdk.IUserProfile";

    int getServiceApiVersion() throws android.os.RemoteException;
    int checkServiceCompatibility(int clientVersion) throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV2> getUserProfileListV2() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV3> getUserProfileListV3() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV4> getUserProfileListV4() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV5> getUserProfileListV5() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV6> getUserProfileListV6() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV7> getUserProfileListV7() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV8> getUserProfileListV8() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV9> getUserProfileListV9() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV10> getUserProfileListV10() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV11> getUserProfileListV11() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV12> getUserProfileListV12() throws android.os.RemoteException;
    java.util.List<com.talnemex.pscoresdk.data.profile.AuthData> getAuthData() throws android.os.RemoteException;
    void onForceLogout(long userId, String reason) throws android.os.RemoteException;
    void onUnauthorized(long userId) throws android.os.RemoteException;
    void onUserTerminated(long userId) throws android.os.RemoteException;
    void requestLogin() throws android.os.RemoteException;
    void requestLoginFrom(String callerTag) throws android.os.RemoteException;
    void requestUserProfileReload(long userId) throws android.os.RemoteException;
    boolean activateUser(long userId, String name, String key) throws android.os.RemoteException;
    void login(String token, String info) throws android.os.RemoteException;
    void logoutByUserId(long userId) throws android.os.RemoteException;
    boolean logoutByUserId2(long userId) throws android.os.RemoteException;
    boolean activateUser2(long userId, String name, String key, String token) throws android.os.RemoteException;
    String getUserOptions(long userId) throws android.os.RemoteException;
    int activateUserSilently(long userId, String token) throws android.os.RemoteException;
    int switchDriversSilently(long userId, String name) throws android.os.RemoteException;
    boolean checkUpcomingLogout(long userId, android.content.ComponentName component, String action, java.util.Map extras) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IUserProfile {
        static final int TRANSACTION_getServiceApiVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getUserProfileListV2 = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getUserProfileListV3 = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getUserProfileListV4 = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getUserProfileListV5 = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getUserProfileListV6 = android.os.IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getUserProfileListV7 = android.os.IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getUserProfileListV8 = android.os.IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getUserProfileListV9 = android.os.IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getUserProfileListV10 = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getUserProfileListV11 = android.os.IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getUserProfileListV12 = android.os.IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getAuthData = android.os.IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_onForceLogout = android.os.IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_onUnauthorized = android.os.IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_onUserTerminated = android.os.IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_requestLogin = android.os.IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_requestLoginFrom = android.os.IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_requestUserProfileReload = android.os.IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_activateUser = android.os.IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_login = android.os.IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_logoutByUserId = android.os.IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_logoutByUserId2 = android.os.IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_activateUser2 = android.os.IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getUserOptions = android.os.IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_activateUserSilently = android.os.IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_switchDriversSilently = android.os.IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_checkUpcomingLogout = android.os.IBinder.FIRST_CALL_TRANSACTION + 28;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUserProfile asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IUserProfile) {
                return (IUserProfile) iin;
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
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV2> _result = getUserProfileListV2();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV3: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV3> _result = getUserProfileListV3();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV4: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV4> _result = getUserProfileListV4();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV5: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV5> _result = getUserProfileListV5();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV6: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV6> _result = getUserProfileListV6();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV7: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV7> _result = getUserProfileListV7();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV8: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV8> _result = getUserProfileListV8();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV9: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV9> _result = getUserProfileListV9();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV10: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV10> _result = getUserProfileListV10();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV11: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV11> _result = getUserProfileListV11();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getUserProfileListV12: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV12> _result = getUserProfileListV12();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getAuthData: {
                    java.util.List<com.talnemex.pscoresdk.data.profile.AuthData> _result = getAuthData();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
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
                case TRANSACTION_checkUpcomingLogout: {
                    long _arg0 = data.readLong();
                    android.content.ComponentName _arg1 = data.readTypedObject(android.content.ComponentName.CREATOR);
                    String _arg2 = data.readString();
                    java.util.Map _arg3 = data.readHashMap(getClass().getClassLoader());
                    boolean _result = checkUpcomingLogout(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IUserProfile {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getServiceApiVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public int checkServiceCompatibility(int clientVersion) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV2> getUserProfileListV2() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV2.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV3> getUserProfileListV3() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV3.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV4> getUserProfileListV4() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV4.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV5> getUserProfileListV5() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV5.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV6> getUserProfileListV6() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV6.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV7> getUserProfileListV7() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV7, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV7.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV8> getUserProfileListV8() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV8.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV9> getUserProfileListV9() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV9.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV10> getUserProfileListV10() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV10.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV11> getUserProfileListV11() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV11, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV11.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.UserProfileDataV12> getUserProfileListV12() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserProfileListV12, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.UserProfileDataV12.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<com.talnemex.pscoresdk.data.profile.AuthData> getAuthData() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAuthData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(com.talnemex.pscoresdk.data.profile.AuthData.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onForceLogout(long userId, String reason) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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
            public void onUnauthorized(long userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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
            public void onUserTerminated(long userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public void requestLogin() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_requestLogin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestLoginFrom(String callerTag) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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
            public void requestUserProfileReload(long userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public boolean activateUser(long userId, String name, String key) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public void login(String token, String info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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
            public void logoutByUserId(long userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public boolean logoutByUserId2(long userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public boolean activateUser2(long userId, String name, String key, String token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public String getUserOptions(long userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public int activateUserSilently(long userId, String token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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
            public int switchDriversSilently(long userId, String name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

            @Override
            public boolean checkUpcomingLogout(long userId, android.content.ComponentName component, String action, java.util.Map extras) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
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

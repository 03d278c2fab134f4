/*
 * Declares a Binder interface of eighteen remote calls, most taking a long dotId, together with
 * the Stub that serves them and the Proxy that sends them from another process. A caller gets an
 * IHosData from Stub.asInterface. Across processes that is a Proxy, which writes the interface
 * token and the arguments into a Parcel, sends them under a fixed transaction code and reads back
 * a status and a result. On the service side Stub.onTransact checks the token, reads the arguments
 * in the same order, calls the concrete method and writes the reply. Both peers must agree exactly
 * on DESCRIPTOR, the codes and the argument order.
 */
package com.talnemex.hossdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnemex.hossdk.callback.AidlHosLogsCallback;
import com.talnemex.hossdk.data.DriverIndication;
import com.talnemex.hossdk.data.HosStatus;
import com.talnemex.hossdk.data.TimerData;
import com.talnemex.hossdk.data.TimerDataV2;

import java.util.List;

/**
 * Binder interface of the HOS data service; HosData calls it by reflection.
 */
public interface IHosData extends IInterface {
    /**
     * Token naming this interface. Stub registers under it, Proxy writes it first in every
     * request, and onTransact both checks it and returns it for INTERFACE_TRANSACTION. If two
     * peers hold different values, every call between them fails the check.
     */
    String DESCRIPTOR = "com.talnemex.hossdk.IHosData";

    int getServiceApiVersion() throws RemoteException;
    int checkServiceCompatibility(int clientVersion) throws RemoteException;
    HosStatus getUserDutyStatus(long dotId) throws RemoteException;
    TimerData getDotTimerData(long dotId) throws RemoteException;
    TimerData getRegionalTimerData(long dotId) throws RemoteException;
    DriverIndication getDriverIndication(long dotId) throws RemoteException;
    /**
     * Has no return value, so the reply carries only success or an exception. The only other way
     * back to the caller is callback, which is passed as a binder so the service can call into the
     * caller's process.
     */
    void getHosLogs(long dotId, long startTime, long endTime, AidlHosLogsCallback callback) throws RemoteException;
    void getHosLogsByGuid(long dotId, List<String> guidList, AidlHosLogsCallback callback) throws RemoteException;
    String getRuleSetName(long dotId) throws RemoteException;
    TimerDataV2 getDotTimerDataV2(long dotId) throws RemoteException;
    TimerDataV2 getRegionalTimerDataV2(long dotId) throws RemoteException;
    long getUpcomingBreakDuration(long dotId) throws RemoteException;
    int getPossibilityToChangeCurrentDriver() throws RemoteException;
    int launchChangeStatusActivity(long dotId) throws RemoteException;
    String getDotTimerInfo(long dotId) throws RemoteException;
    String getDotTimers(long dotId) throws RemoteException;
    void sendFmcsaLogs(long dotId, String callSign, String email, String comment) throws RemoteException;
    void sendFmcsaLogsV2(long dotId, String callSign, String email, String comment, boolean includeCertification) throws RemoteException;

    abstract class Stub extends Binder implements IHosData {
        /**
         * Each call is identified by FIRST_CALL_TRANSACTION plus its index. Since
         * FIRST_CALL_TRANSACTION is 1, this gives 1 for getServiceApiVersion up to 18 for
         * sendFmcsaLogsV2. Proxy and Stub on both peers must use the same numbering. Renumbering,
         * or inserting a call in the middle, makes a peer built with the old table run a different
         * method than the one asked for.
         */
        static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkServiceCompatibility = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getUserDutyStatus = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDotTimerData = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getRegionalTimerData = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getDriverIndication = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getHosLogs = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getHosLogsByGuid = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getRuleSetName = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getDotTimerDataV2 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getRegionalTimerDataV2 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getUpcomingBreakDuration = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getPossibilityToChangeCurrentDriver = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_launchChangeStatusActivity = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getDotTimerInfo = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getDotTimers = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_sendFmcsaLogs = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_sendFmcsaLogsV2 = IBinder.FIRST_CALL_TRANSACTION + 17;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
         * object itself. asInterface relies on this to skip parceling for callers in the same
         * process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into an IHosData. A null binder gives null. A binder holding a local
         * IHosData under DESCRIPTOR is returned as is, so calls become plain Java calls. Anything
         * else is wrapped in a new Proxy. Nothing here checks that the peer really implements this
         * interface.
         */
        public static IHosData asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IHosData) {
                return (IHosData) iin;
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
            // Throws SecurityException when the request does not start with this DESCRIPTOR, so a
            // parcel meant for another interface never reaches the argument reads below.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getServiceApiVersion: {
                    int _result = getServiceApiVersion();
                    // The header must come before the result because Proxy calls readException
                    // before reading the value. If getServiceApiVersion throws, control leaves
                    // onTransact before this line and nothing is written here.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_checkServiceCompatibility: {
                    // The client's version arrives as a single int; the service's answer goes back
                    // as a single int too.
                    int _arg0 = data.readInt();
                    int _result = checkServiceCompatibility(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getUserDutyStatus: {
                    long _arg0 = data.readLong();
                    HosStatus _result = getUserDutyStatus(_arg0);
                    reply.writeNoException();
                    // writeTypedObject writes a presence marker ahead of the object. A null
                    // HosStatus therefore reaches the caller as null instead of breaking the read;
                    // the same holds for the other typed results below.
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getDotTimerData: {
                    long _arg0 = data.readLong();
                    TimerData _result = getDotTimerData(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getRegionalTimerData: {
                    long _arg0 = data.readLong();
                    TimerData _result = getRegionalTimerData(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getDriverIndication: {
                    long _arg0 = data.readLong();
                    DriverIndication _result = getDriverIndication(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getHosLogs: {
                    long _arg0 = data.readLong();
                    long _arg1 = data.readLong();
                    long _arg2 = data.readLong();
                    // The callback travels as a binder and is turned back into an
                    // AidlHosLogsCallback by that type's Stub.asInterface before getHosLogs runs.
                    AidlHosLogsCallback _arg3 = AidlHosLogsCallback.Stub.asInterface(data.readStrongBinder());
                    // The reply carries only the status, so the caller's transact returns as soon
                    // as getHosLogs returns. Anything the service delivers later has to go through
                    // the callback.
                    getHosLogs(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHosLogsByGuid: {
                    long _arg0 = data.readLong();
                    // A list the caller wrote as null comes back as null, and an empty list as an
                    // empty list, so getHosLogsByGuid receives either.
                    List<String> _arg1 = data.createStringArrayList();
                    AidlHosLogsCallback _arg2 = AidlHosLogsCallback.Stub.asInterface(data.readStrongBinder());
                    getHosLogsByGuid(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getRuleSetName: {
                    long _arg0 = data.readLong();
                    String _result = getRuleSetName(_arg0);
                    reply.writeNoException();
                    // writeString accepts null, so a null rule set name reaches the caller as null
                    // from readString.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDotTimerDataV2: {
                    long _arg0 = data.readLong();
                    TimerDataV2 _result = getDotTimerDataV2(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getRegionalTimerDataV2: {
                    long _arg0 = data.readLong();
                    TimerDataV2 _result = getRegionalTimerDataV2(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result, 0);
                    return true;
                }
                case TRANSACTION_getUpcomingBreakDuration: {
                    long _arg0 = data.readLong();
                    long _result = getUpcomingBreakDuration(_arg0);
                    reply.writeNoException();
                    // The duration travels as a full 64-bit value, so no range is lost between the
                    // two processes.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getPossibilityToChangeCurrentDriver: {
                    // Takes no argument besides the interface token, like getServiceApiVersion.
                    int _result = getPossibilityToChangeCurrentDriver();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_launchChangeStatusActivity: {
                    long _arg0 = data.readLong();
                    int _result = launchChangeStatusActivity(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDotTimerInfo: {
                    long _arg0 = data.readLong();
                    String _result = getDotTimerInfo(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDotTimers: {
                    long _arg0 = data.readLong();
                    String _result = getDotTimers(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_sendFmcsaLogs: {
                    long _arg0 = data.readLong();
                    // The three strings are read as callSign, email, comment, matching the order
                    // Proxy writes them. Swapping any two reads would hand the service the wrong
                    // field without any error.
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    sendFmcsaLogs(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendFmcsaLogsV2: {
                    long _arg0 = data.readLong();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Only the V2 request carries this trailing boolean. Reading it for code 17,
                    // or skipping it for code 18, would misread the parcel.
                    boolean _arg4 = data.readBoolean();
                    sendFmcsaLogsV2(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
            }
            // An in-range code with no case falls through to Binder, which returns false for it.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side used when the service lives in another process. Each method is a synchronous
         * call that blocks the calling thread until the service's method returns.
         */
        public static class Proxy implements IHosData {
            /**
             * Binder of the remote service. Every call goes through it, and asBinder hands it back
             * so the proxy can be passed on as a binder.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getServiceApiVersion() throws RemoteException {
                // Parcels come from a shared pool. The finally block returns both of them even
                // when transact or readException throws, so a failing call does not hold on to
                // either.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must be written first, because onTransact checks the token before reading
                    // any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call: the thread waits for the reply. A service
                    // process that has died surfaces as a RemoteException.
                    mRemote.transact(TRANSACTION_getServiceApiVersion, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply, so a service-side
                    // failure appears here instead of a value read from an empty reply.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int checkServiceCompatibility(int clientVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // clientVersion is the only argument after the token, matching the single
                    // readInt in onTransact.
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
            public HosStatus getUserDutyStatus(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getUserDutyStatus, _data, _reply, 0);
                    _reply.readException();
                    // readTypedObject checks the presence marker written by writeTypedObject and
                    // returns null when the service returned no HosStatus. Callers of this and the
                    // other typed getters must allow a null result.
                    return _reply.readTypedObject(HosStatus.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public TimerData getDotTimerData(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getDotTimerData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(TimerData.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public TimerData getRegionalTimerData(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getRegionalTimerData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(TimerData.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public DriverIndication getDriverIndication(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getDriverIndication, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(DriverIndication.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getHosLogs(long dotId, long startTime, long endTime, AidlHosLogsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    _data.writeLong(startTime);
                    _data.writeLong(endTime);
                    // writeStrongInterface sends the callback's binder, so the service can call
                    // back into this process after this call has returned. A null callback is sent
                    // as a null binder.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_getHosLogs, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getHosLogsByGuid(long dotId, List<String> guidList, AidlHosLogsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    // The list is written as a count followed by each string, and the service
                    // rebuilds it with createStringArrayList in the same order.
                    _data.writeStringList(guidList);
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_getHosLogsByGuid, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getRuleSetName(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getRuleSetName, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public TimerDataV2 getDotTimerDataV2(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getDotTimerDataV2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(TimerDataV2.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public TimerDataV2 getRegionalTimerDataV2(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getRegionalTimerDataV2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readTypedObject(TimerDataV2.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getUpcomingBreakDuration(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getUpcomingBreakDuration, _data, _reply, 0);
                    _reply.readException();
                    // Reads the 64-bit value the service wrote with writeLong.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPossibilityToChangeCurrentDriver() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getPossibilityToChangeCurrentDriver, _data, _reply, 0);
                    _reply.readException();
                    // The result is a plain int with no argument sent; its meaning is defined by
                    // the service.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int launchChangeStatusActivity(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_launchChangeStatusActivity, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDotTimerInfo(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getDotTimerInfo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDotTimers(long dotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    mRemote.transact(TRANSACTION_getDotTimers, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendFmcsaLogs(long dotId, String callSign, String email, String comment) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    // The order callSign, email, comment must match the three readString calls in
                    // onTransact for code 17.
                    _data.writeString(callSign);
                    _data.writeString(email);
                    _data.writeString(comment);
                    mRemote.transact(TRANSACTION_sendFmcsaLogs, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendFmcsaLogsV2(long dotId, String callSign, String email, String comment, boolean includeCertification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(dotId);
                    _data.writeString(callSign);
                    _data.writeString(email);
                    _data.writeString(comment);
                    // Written last to match the read order in onTransact for code 18.
                    _data.writeBoolean(includeCertification);
                    mRemote.transact(TRANSACTION_sendFmcsaLogsV2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

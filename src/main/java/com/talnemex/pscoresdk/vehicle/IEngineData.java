/*
 * Defines a Binder IPC interface for reading engine event data, connection state, network info and
 * API version from another process. Stub.asInterface turns an IBinder into this interface, giving
 * the service object itself in the same process or a Proxy otherwise. Each Proxy method writes the
 * interface token and its arguments into a Parcel, sends them under a transaction code and reads
 * the result; Stub.onTransact checks the token, unpacks the arguments, calls the real method and
 * writes the result back. The _Parcel helpers add presence markers so nullable parcelables and
 * lists decode alike on both sides.
 */
package com.talnemex.pscoresdk.vehicle;

import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;

import com.talnemex.pscoresdk.vehicle.callback.IEngineEventDataProtobufParcelCallback;
import com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel;

import java.util.List;

public interface IEngineData extends android.os.IInterface {
	/**
	 * Default implementation for IEngineData.
	 */
	class Default implements IEngineData {
	/**
	 * Every method of Default returns zero or null, or does nothing, and asBinder returns null, so
	 * it makes no IPC call and keeps no state.
	 */
	@Override public int checkServiceCompatibility(int clientApiVersion) {
		return 0;
	}

	@Override
	public int getEngineConnectionState() {
		return 0;
	}

	@Override public EngineEventDataProtobufParcel getEngineEventData() {
		return null;
	}

	@Override public void getEngineEventDataByTime(long timestamp, IEngineEventDataProtobufParcelCallback callback) {
	}

	@Override
	public List<com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel> getEngineEventDataFrom(long timestamp) {
		return null;
	}

	@Override
	public String getNetworkInfo() {
		return null;
	}

	@Override public int getServiceApiVersion() {
		return 0;
	}

	@Override public android.os.IBinder asBinder() {
		return null;
	}
	}

	/**
	 * The IEngineData interface's abstract Binder implementation.
	 */
	public static abstract class Stub extends android.os.Binder implements IEngineData {
		/**
		 * Attempt to cast a binder to a IEngineData. If it's not a IEngineData, creates a new one
		 * wrapping the underlying binder as a transport.
		 *
		 * @param binder a binder interface.
		 * @return IEngineData transport instance, or null if binder is null.
		 */
		public static IEngineData asInterface(android.os.IBinder binder) {
			if (binder == null) {
				return null;
			}

			// Finds the object registered by the Stub constructor when the binder lives in this
			// process, so calls reach it directly without parceling; a remote binder has no local
			// interface and is wrapped in a Proxy.
			android.os.IInterface iface = binder.queryLocalInterface(DESCRIPTOR);

			if (iface instanceof IEngineData) {
				return (IEngineData)iface;
			}
			else {
				return new Proxy(binder);
			}
		}

		public Stub()
		{
			// Registers this object under DESCRIPTOR, which is what lets asInterface hand it
			// straight back to callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		@Override public android.os.IBinder asBinder() {
			return this;
		}

		/**
		 * Each case reads arguments in the order the Proxy wrote them, calls the implementing
		 * method, then writes the no-exception marker followed by the result; returning true tells
		 * Binder the code was handled.
		 */
		@Override public boolean onTransact(int transactionCode, android.os.Parcel data, android.os.Parcel reply, int flags)  throws android.os.RemoteException {
			// For method codes the token written by writeInterfaceToken must equal DESCRIPTOR;
			// enforceInterface throws SecurityException otherwise, before any argument is read.
			if (transactionCode >= FIRST_CALL_TRANSACTION && transactionCode <= LAST_CALL_TRANSACTION) {
				data.enforceInterface(DESCRIPTOR);
			}

			// The interface query lies outside the call range, so it is answered without a token
			// check.
			if (transactionCode == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			else {
				switch (transactionCode) {
					case TRANSACTION_getServiceApiVersion: {
						int ret = getServiceApiVersion();

						// The marker must come before the value, because the Proxy calls
						// readException before reading it.
						reply.writeNoException();
						reply.writeInt(ret);
						return true;
					}
					case TRANSACTION_checkServiceCompatibility: {
						int clientApiVersion = data.readInt();
						int ret = checkServiceCompatibility(clientApiVersion);

						reply.writeNoException();
						reply.writeInt(ret);
						return true;
					}
					case TRANSACTION_getEngineEventDataFrom: {
						long timestamp = data.readLong();
						List<EngineEventDataProtobufParcel> ret = getEngineEventDataFrom(timestamp);

						reply.writeNoException();
						// A null list is written as count -1, which createTypedArrayList on the
						// Proxy side reads back as null.
						_Parcel.writeTypedParcelList(reply, ret);
						return true;
					}
					case TRANSACTION_getEngineEventData: {
						EngineEventDataProtobufParcel ret = getEngineEventData();

						reply.writeNoException();
						_Parcel.writeTypedParcel(reply, ret);
						return true;
					}
					case TRANSACTION_getEngineEventDataByTime: {
						long timestamp = data.readLong();
						// The callback arrives as a binder reference and is wrapped back into its
						// interface before the call.
						IEngineEventDataProtobufParcelCallback callback = IEngineEventDataProtobufParcelCallback.Stub.asInterface(data.readStrongBinder());

						getEngineEventDataByTime(timestamp, callback);

						// The reply carries no value, only the no-exception marker.
						reply.writeNoException();
						return true;
					}
					case TRANSACTION_getNetworkInfo: {
						String ret = getNetworkInfo();

						reply.writeNoException();
						reply.writeString(ret);
						return true;
					}
					case TRANSACTION_getEngineConnectionState: {
						int ret = getEngineConnectionState();

						reply.writeNoException();
						reply.writeInt(ret);
						return true;
					}
					default: {
						return super.onTransact(transactionCode, data, reply, flags);
					}
				}
			}
		}

		/**
		 * Client side of the interface; it forwards every call across mRemote and holds no state
		 * besides that binder.
		 */
		public static class Proxy implements IEngineData {
			private android.os.IBinder mRemote;
			public Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override public android.os.IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override public int getServiceApiVersion()
				throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();

				// Each Proxy method has this shape: token first, arguments in the order the Stub
				// reads them, a blocking transact, readException to rethrow any exception the
				// service reported, then the result.
				try {
					data.writeInterfaceToken(DESCRIPTOR);

					// Flag 0 makes the call synchronous, so this thread waits for the service's
					// reply; a dead remote process surfaces as RemoteException.
					mRemote.transact(Stub.TRANSACTION_getServiceApiVersion, data, reply, 0);
					reply.readException();
					int ret = reply.readInt();
					return ret;
				}
				finally {
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override public int checkServiceCompatibility(int clientApiVersion)
				throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(clientApiVersion);

					mRemote.transact(Stub.TRANSACTION_checkServiceCompatibility, data, reply, 0);
					reply.readException();
					int ret = reply.readInt();
					return ret;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override public List<EngineEventDataProtobufParcel> getEngineEventDataFrom(long timestamp)
				throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeLong(timestamp);

					mRemote.transact(Stub.TRANSACTION_getEngineEventDataFrom, data, reply, 0);
					reply.readException();
					// Reads the count written by writeTypedList, -1 meaning null, then one
					// presence flag and object per element.
					List<EngineEventDataProtobufParcel> ret = reply.createTypedArrayList(EngineEventDataProtobufParcel.CREATOR);
					return ret;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override public EngineEventDataProtobufParcel getEngineEventData()
				throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					mRemote.transact(Stub.TRANSACTION_getEngineEventData, data, reply, 0);
					reply.readException();
					EngineEventDataProtobufParcel ret = (EngineEventDataProtobufParcel) _Parcel.readTypedParcel(reply, EngineEventDataProtobufParcel.CREATOR);
					return ret;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override public void getEngineEventDataByTime(long timestamp, IEngineEventDataProtobufParcelCallback callback)
				throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeLong(timestamp);
					// Sends the callback's binder so the service can call back into this process.
					data.writeStrongInterface(callback);

					mRemote.transact(Stub.TRANSACTION_getEngineEventDataByTime, data, reply, 0);
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override public String getNetworkInfo()
				throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					mRemote.transact(Stub.TRANSACTION_getNetworkInfo, data, reply, 0);
					reply.readException();
					String ret = reply.readString();
					return ret;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override public int getEngineConnectionState() throws RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					mRemote.transact(Stub.TRANSACTION_getEngineConnectionState, data, reply, 0);
					reply.readException();
					int ret = reply.readInt();
					return ret;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION; Proxy and Stub share these constants, so
		 * both ends must use the same numbering or calls reach the wrong case.
		 */
		static final int TRANSACTION_getServiceApiVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_checkServiceCompatibility = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getEngineEventDataFrom = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getEngineEventData = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getEngineEventDataByTime = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_getNetworkInfo = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_getEngineConnectionState = IBinder.FIRST_CALL_TRANSACTION + 6;

	}
	static class _Parcel {
		/**
		 * Prefixes the object with a presence flag, 1 followed by its fields or 0 alone, so null
		 * survives the trip.
		 */
		private static void writeTypedObject(android.os.Parcel parcel, android.os.Parcelable value, int parcelableFlags) {
			if (value != null) {
				parcel.writeInt(1);
				value.writeToParcel(parcel, parcelableFlags);
			}
			else {
				parcel.writeInt(0);
			}
		}

		/**
		 * Mirror of writeTypedObject: any nonzero flag means an object follows and the creator
		 * builds it.
		 */
		private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
			if (parcel.readInt() != 0) {
				return (T)c.createFromParcel(parcel);
			}
			else {
				return null;
			}
		}

		/**
		 * Writes -1 for a null list, else the size and then each element with its own flag; a
		 * two-entry list whose second entry is null becomes 2, 1, fields, 0.
		 */
		private static <T extends android.os.Parcelable> void writeTypedList(android.os.Parcel parcel, List<T> list, int parcelableFlags) {
			if (list == null) {
				parcel.writeInt(-1);
			}
			else {
				int n = list.size();
				int i = 0;
				parcel.writeInt(n);

				while (i < n) {
					writeTypedObject(parcel, list.get(i), parcelableFlags);
					i += 1;
				}
			}
		}

		/**
		 * Flag value 1 equals Parcelable.PARCELABLE_WRITE_RETURN_VALUE, fitting its use for reply
		 * values.
		 */
		public static void writeTypedParcel(android.os.Parcel parcel, EngineEventDataProtobufParcel value) {
			writeTypedObject(parcel, value, 1);
		}

		public static Object readTypedParcel(android.os.Parcel parcel, Parcelable.Creator creator) {
			return readTypedObject(parcel, creator);
		}

		public static void writeTypedParcelList(android.os.Parcel parcel, List value) {
			writeTypedList(parcel, value, 1);
		}

	}
	/**
	 * Serves both as the token checked by enforceInterface and as the key for local lookup, so
	 * client and service must use the same string.
	 */
	public static final java.lang.String DESCRIPTOR = "com.talnemex.pscoresdk.vehicle.IEngineData";
	public int getServiceApiVersion() throws android.os.RemoteException;
	public int checkServiceCompatibility(int clientApiVersion) throws android.os.RemoteException;
	public List<EngineEventDataProtobufParcel> getEngineEventDataFrom(long timestamp) throws android.os.RemoteException;
	public EngineEventDataProtobufParcel getEngineEventData() throws android.os.RemoteException;
	public void getEngineEventDataByTime(long timestamp, IEngineEventDataProtobufParcelCallback callback) throws android.os.RemoteException;
	public String getNetworkInfo() throws android.os.RemoteException;
	public int getEngineConnectionState() throws android.os.RemoteException;

}

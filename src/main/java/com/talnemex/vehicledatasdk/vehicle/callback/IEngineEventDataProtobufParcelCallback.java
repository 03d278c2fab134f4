/*
 * Binder interface that carries engine event data to onDone across processes. Stub.asInterface
 * turns a binder into either the local object, when it lives in this process, or a Proxy.
 * Proxy.onDone writes the interface token and the data into a Parcel and makes a two-way
 * transaction, then rethrows any exception the remote side reported. On the receiving side,
 * Stub.onTransact checks the token, reads the data back and calls onDone. _Parcel writes a 1 or 0
 * presence marker before the object, so null arrives as null.
 */
package com.talnemex.vehicledatasdk.vehicle.callback;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcelable;

import com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel;

public interface IEngineEventDataProtobufParcelCallback extends IInterface
{
  /** Default implementation for IEngineEventDataProtobufParcelCallback. */
  public static class Default implements IEngineEventDataProtobufParcelCallback
  {
    @Override
    public void onDone(EngineEventDataProtobufParcel data) {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder stands behind this default, so it has nothing to return.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IEngineEventDataProtobufParcelCallback
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering the descriptor lets queryLocalInterface on this binder return this object,
      // which is how asInterface skips the proxy within one process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback interface,
     * generating a proxy if needed.
     */
    public static IEngineEventDataProtobufParcelCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local object found under the descriptor is used directly, so an in-process call never
      // passes through a Parcel.
      if (((iin!=null)&&(iin instanceof IEngineEventDataProtobufParcelCallback))) {
        return ((IEngineEventDataProtobufParcelCallback)iin);
      }
      return new IEngineEventDataProtobufParcelCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      String descriptor = DESCRIPTOR;
      // Only caller-defined codes carry an interface token; enforceInterface throws if the token
      // names a different interface.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Answers descriptor queries so the other side can confirm which interface this binder
          // implements.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onDone:
        {
          EngineEventDataProtobufParcel _arg0;
          // The presence marker is read first, and a marker of 0 hands null to onDone.
          _arg0 = (EngineEventDataProtobufParcel) _Parcel.readParcelable(data, EngineEventDataProtobufParcel.CREATOR);
          this.onDone(_arg0);
          // Marks success in the reply, which the proxy's readException call checks.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * The first caller-defined code; the proxy's transact call and the switch above must use the
     * same value.
     */
    static final int TRANSACTION_onDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static class Proxy implements IEngineEventDataProtobufParcelCallback
    {
      private android.os.IBinder mRemote;
      public Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onDone(EngineEventDataProtobufParcel data) throws android.os.RemoteException
      {
        // Both parcels come from the platform pool and are returned in the finally block, even
        // when transact throws.
        final android.os.Parcel _data = android.os.Parcel.obtain();
        final android.os.Parcel _reply = android.os.Parcel.obtain();
        final String _descriptor = DESCRIPTOR;
        try {
          _data.writeInterfaceToken(_descriptor);
          _Parcel.writeParcelable(_data, data);
          // A flags value of 0 makes this a blocking call: transact returns only after the remote
          // onDone has finished.
          mRemote.transact(Stub.TRANSACTION_onDone, _data, _reply, 0);
          // Rethrows an exception written into the reply by the remote side; otherwise it consumes
          // the success header.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
  class _Parcel {
    /**
     * Mirrors writeTypedObject: marker 1 is followed by the object's fields, while marker 0 stands
     * alone and yields null.
     */
    private static <T> T readTypedObject(android.os.Parcel p, android.os.Parcelable.Creator<T> c) {
      if (p.readInt() != 0) {
        return c.createFromParcel(p);
      } else {
        return null;
      }
    }
    private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel p, T t, int parcelableFlags) {
      if (t != null) {
        p.writeInt(1);
        t.writeToParcel(p, parcelableFlags);
      } else {
        p.writeInt(0);
      }
    }
    public static Object readParcelable(android.os.Parcel parcel, Parcelable.Creator creator) {
      return readTypedObject(parcel, creator);
    }
    public static void writeParcelable(android.os.Parcel parcel, EngineEventDataProtobufParcel value
    ) {
      // Passes no parcelable flags to writeToParcel.
      writeTypedObject(parcel, value, 0);
    }
  }
  /**
   * Both ends must agree on this value, since it is written as the token and checked by
   * enforceInterface.
   */
  public static final String DESCRIPTOR = "com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback";
  /**
   * Through a Proxy this can throw RemoteException when the transaction to the other process
   * fails.
   */
  public void onDone(EngineEventDataProtobufParcel data) throws android.os.RemoteException;
}

/*
 * Binder interface that notifies a listener of engine event data changes across processes.
 * Stub.asInterface returns the local object in the same process and a Proxy otherwise.
 * Proxy.onEngineEventDataChanged writes the interface token and the data, then sends a one-way
 * transaction with no reply parcel. Stub.onTransact checks the token, reads the data and calls the
 * listener without writing any reply. _Parcel's 1 or 0 presence marker lets null data pass
 * through.
 */
package com.talnemex.vehicledatasdk.vehicle.listener;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcelable;

import com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel;

public interface IEngineEventDataProtobufParcelListener extends IInterface
{
  /** Default implementation for IEngineEventDataProtobufParcelListener. */
  public static class Default implements IEngineEventDataProtobufParcelListener
  {
    @Override
    public void onEngineEventDataChanged(EngineEventDataProtobufParcel data) {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder stands behind this default, so asBinder gives null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IEngineEventDataProtobufParcelListener
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under the descriptor lets asInterface find this object locally instead of
      // wrapping it in a proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener interface,
     * generating a proxy if needed.
     */
    public static IEngineEventDataProtobufParcelListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The in-process case returns the listener itself, so no parceling takes place.
      if (((iin!=null)&&(iin instanceof IEngineEventDataProtobufParcelListener))) {
        return ((IEngineEventDataProtobufParcelListener)iin);
      }
      return new IEngineEventDataProtobufParcelListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      String descriptor = DESCRIPTOR;
      // System codes such as INTERFACE_TRANSACTION carry no token, so the check covers only
      // caller-defined codes.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Lets the caller confirm which interface this binder serves.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onEngineEventDataChanged:
        {
          EngineEventDataProtobufParcel _arg0;
          // A 0 presence marker makes the listener receive null.
          _arg0 = (EngineEventDataProtobufParcel) _Parcel.readParcelable(data, EngineEventDataProtobufParcel.CREATOR);
          this.onEngineEventDataChanged(_arg0);
          // No reply is written, because the proxy sends this call one-way with a null reply
          // parcel.
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Must match the code the proxy passes to transact.
     */
    static final int TRANSACTION_onEngineEventDataChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static class Proxy implements IEngineEventDataProtobufParcelListener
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
      @Override public void onEngineEventDataChanged(EngineEventDataProtobufParcel data) throws android.os.RemoteException
      {
        // Only one parcel is needed because a one-way call gets no reply; it goes back to the pool
        // in the finally block.
        final android.os.Parcel _data = android.os.Parcel.obtain();
        final String _descriptor = DESCRIPTOR;
        try {
          _data.writeInterfaceToken(_descriptor);
          _Parcel.writeParcelable(_data, data);
          // With FLAG_ONEWAY, transact returns without waiting for the remote listener, so
          // exceptions thrown by the listener never reach this caller.
          mRemote.transact(Stub.TRANSACTION_onEngineEventDataChanged, _data, null, FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }
  }
  class _Parcel {
    private static <T> T readTypedObject(android.os.Parcel p, android.os.Parcelable.Creator<T> c) {
      if (p.readInt() != 0) {
        return c.createFromParcel(p);
      } else {
        return null;
      }
    }
    /**
     * Writes 1 and then the object's fields, or just 0 for null; readTypedObject reads the same
     * layout.
     */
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
      // Calls writeToParcel with a flags value of 0.
      writeTypedObject(parcel, value, 0);
    }
  }
  /**
   * The token written by the proxy and checked by enforceInterface; both sides must share it.
   */
  public static final String DESCRIPTOR = "com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener";
  /**
   * Through a Proxy this can still throw RemoteException if sending the transaction fails.
   */
  public void onEngineEventDataChanged(EngineEventDataProtobufParcel data) throws android.os.RemoteException;
}

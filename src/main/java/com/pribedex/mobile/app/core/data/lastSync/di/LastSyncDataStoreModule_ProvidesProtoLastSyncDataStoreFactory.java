/*
 * Pairs a Dagger Factory for DataStore<ProtoLastSync>, whose get() only throws a
 * NullPointerException, with a static helper that builds the store from an app Context and a
 * ProtoLastSyncSerializer.
 */
package com.pribedex.mobile.app.core.data.lastSync.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.DataStoreImpl;

import suppliers.ContextFileSupplier;

import com.pribedex.mobile.app.core.data.lastSync.local.serializer.ProtoLastSyncSerializer;
import com.pribedex.mobile.app.core.data.sync.local.ProtoLastSync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LastSyncDataStoreModule_ProvidesProtoLastSyncDataStoreFactory implements Factory<DataStore<ProtoLastSync>> {
  @Override
  public DataStore<ProtoLastSync> get() {
    throw null;
  }

  /**
   * Passes DataStoreFactory.b the serializer, two nulls, a ContextFileSupplier built over
   * appContext, and fixed integer arguments, then returns the concrete DataStoreImpl.
   */
  public static DataStoreImpl providesProtoLastSyncDataStore(Context appContext,
      ProtoLastSyncSerializer serializer) {
    return DataStoreFactory.b(serializer, null, null, new ContextFileSupplier(appContext, 7), 14);
  }
}

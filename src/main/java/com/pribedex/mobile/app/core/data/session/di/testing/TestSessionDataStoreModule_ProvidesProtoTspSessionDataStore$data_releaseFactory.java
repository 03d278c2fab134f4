/*
 * A Dagger Factory for a DataStore of ProtoTspSessionData. Its type argument fixes what it serves,
 * and its @ScopeMetadata and @QualifierMetadata annotations carry no scope or qualifier values.
 */
package com.pribedex.mobile.app.core.data.session.di.testing;

import androidx.datastore.core.DataStore;

import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestSessionDataStoreModule_ProvidesProtoTspSessionDataStore$data_releaseFactory implements Factory<DataStore<ProtoTspSessionData>> {
  @Override
  public final DataStore<ProtoTspSessionData> get() {
    throw null;
  }
}

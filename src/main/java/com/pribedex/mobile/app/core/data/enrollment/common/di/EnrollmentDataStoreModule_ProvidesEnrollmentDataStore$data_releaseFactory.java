/*
 * Dagger factory behind the production DataStore<ProtoEnrollment> binding from
 * EnrollmentDataStoreModule, which the component calls when the enrollment DataStore is injected.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di;

import androidx.datastore.core.DataStore;

import com.pribedex.mobile.app.core.data.enrollment.common.local.ProtoEnrollment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope metadata makes the component wrap this factory so one DataStore is created and
 * shared. DataStore expects a single active instance per backing file.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentDataStoreModule_ProvidesEnrollmentDataStore$data_releaseFactory implements Factory<DataStore<ProtoEnrollment>> {
  @Override
  public DataStore<ProtoEnrollment> get() {
    throw null;
  }
}

/*
 * Dagger factory behind the test DataStore<ProtoEnrollment> binding, which replaces the production
 * binding when Hilt tests swap out EnrollmentDataStoreModule.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di.testing;

import androidx.datastore.core.DataStore;

import com.pribedex.mobile.app.core.data.enrollment.common.local.ProtoEnrollment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the production factory, this scope metadata is empty, so the component does not cache the
 * DataStore and calls get() at each injection point.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestEnrollmentDataStoreModule_ProvidesEnrollmentDataStore$data_releaseFactory implements Factory<DataStore<ProtoEnrollment>> {
  @Override
  public DataStore<ProtoEnrollment> get() {
    throw null;
  }
}

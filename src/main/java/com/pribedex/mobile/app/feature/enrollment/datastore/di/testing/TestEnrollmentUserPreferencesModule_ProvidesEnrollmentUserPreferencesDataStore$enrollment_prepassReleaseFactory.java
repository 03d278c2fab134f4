/*
 * Test-side Dagger Factory for the enrollment Preferences DataStore, used in place of the
 * production module's factory.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di.testing;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestEnrollmentUserPreferencesModule_ProvidesEnrollmentUserPreferencesDataStore$enrollment_prepassReleaseFactory implements Factory<DataStore<Preferences>> {
  @Override
  public DataStore<Preferences> get() {
    // A new instance is built on every call, so two requests through this factory never share one
    // DataStore object.
    return new TestEnrollmentUserPreferencesModule$providesEnrollmentUserPreferencesDataStore$1();
  }

  /**
   * Empty holder type nested beside the factory; it carries no fields or methods.
   */
  public static final class InstanceHolder {
  }
}

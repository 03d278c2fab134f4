/*
 * Dagger Factory for the Preferences DataStore that EnrollmentUserPreferencesModule provides,
 * reached through get() when the dependency graph needs the DataStore<Preferences> for enrollment
 * user preferences.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnrollmentUserPreferencesModule_ProvidesEnrollmentUserPreferencesDataStore$enrollment_prepassReleaseFactory implements Factory<DataStore<Preferences>> {
  @Override
  public DataStore<Preferences> get() {
    throw null;
  }
}

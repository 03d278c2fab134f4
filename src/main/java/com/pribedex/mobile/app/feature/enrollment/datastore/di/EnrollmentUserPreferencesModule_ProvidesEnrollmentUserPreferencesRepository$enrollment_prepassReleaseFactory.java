/*
 * Dagger Factory for the EnrollmentUserPreferencesRepository that EnrollmentUserPreferencesModule
 * provides, reached through get() when the dependency graph needs the repository as a dependency.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di;

import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnrollmentUserPreferencesModule_ProvidesEnrollmentUserPreferencesRepository$enrollment_prepassReleaseFactory implements Factory<EnrollmentUserPreferencesRepository> {
  @Override
  public EnrollmentUserPreferencesRepository get() {
    throw null;
  }
}

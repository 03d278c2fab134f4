/*
 * Test-side Dagger Factory for EnrollmentUserPreferencesRepository, through whose get() test
 * graphs obtain the repository in place of the production module's factory.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di.testing;

import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestEnrollmentUserPreferencesModule_ProvidesEnrollmentUserPreferencesRepository$enrollment_prepassReleaseFactory implements Factory<EnrollmentUserPreferencesRepository> {
  @Override
  public EnrollmentUserPreferencesRepository get() {
    throw null;
  }
}

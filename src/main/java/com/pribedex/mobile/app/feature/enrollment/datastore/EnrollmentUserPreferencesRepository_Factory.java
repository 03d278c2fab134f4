/*
 * Dagger Factory bound to EnrollmentUserPreferencesRepository, the object the dependency graph
 * calls get() on whenever it needs the repository.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnrollmentUserPreferencesRepository_Factory implements Factory<EnrollmentUserPreferencesRepository> {
  @Override
  public EnrollmentUserPreferencesRepository get() {
    throw null;
  }
}

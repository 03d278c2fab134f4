/*
 * Dagger factory for DefaultEnrollmentRepository: the component calls get() on this Factory
 * whenever the graph needs a repository, with no scope or qualifier metadata.
 */
package com.pribedex.mobile.app.core.data.enrollment.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultEnrollmentRepository_Factory implements Factory<DefaultEnrollmentRepository> {
  @Override
  public DefaultEnrollmentRepository get() {
    throw null;
  }
}

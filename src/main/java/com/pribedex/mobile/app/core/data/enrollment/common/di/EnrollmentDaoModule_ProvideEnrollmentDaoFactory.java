/*
 * Dagger factory behind the EnrollmentDao binding from EnrollmentDaoModule. Its ScopeMetadata is
 * empty, so the component does not cache the result and calls get() on every request.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di;

import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentDaoModule_ProvideEnrollmentDaoFactory implements Factory<EnrollmentDao> {
  @Override
  public EnrollmentDao get() {
    throw null;
  }
}

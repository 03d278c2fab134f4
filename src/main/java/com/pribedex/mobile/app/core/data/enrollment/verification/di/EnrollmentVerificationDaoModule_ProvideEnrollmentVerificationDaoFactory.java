/*
 * Implements Dagger's Factory contract for EnrollmentVerificationDao, so a binding graph can call
 * get() for a DAO; as written, get() builds nothing and every call throws a NullPointerException.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.di;

import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class EnrollmentVerificationDaoModule_ProvideEnrollmentVerificationDaoFactory implements Factory<EnrollmentVerificationDao> {
  @Override
  public EnrollmentVerificationDao get() {
    throw null;
  }
}

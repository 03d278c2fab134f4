/*
 * Implements Dagger's Factory contract for the login ViewModel; get takes no arguments and is the
 * one method the dependency graph calls on it.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentLoginViewModel_Factory implements Factory<EnrollmentLoginViewModel> {
  @Override
  public final EnrollmentLoginViewModel get() {
    throw null;
  }
}

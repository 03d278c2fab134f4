/*
 * Implements Dagger's Factory contract for the password ViewModel; get takes no arguments and is
 * what the dependency graph calls on it.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentPasswordViewModel_Factory implements Factory<EnrollmentPasswordViewModel> {
  @Override
  public final EnrollmentPasswordViewModel get() {
    throw null;
  }
}

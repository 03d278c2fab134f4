/*
 * Dagger factory for the KeyModule provision. Its get method returns Boolean.TRUE on every call,
 * and the nested InstanceHolder class declares no members.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentEnterVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

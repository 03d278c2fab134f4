/*
 * Factory<Boolean> for the KeyModule side of EnrollmentSendVerificationViewModel. get() always
 * returns Boolean.TRUE, and its scope metadata names ActivityRetainedComponent, the component
 * KeyModule is installed in.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.components.ActivityRetainedComponent")
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentSendVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call, always the one shared
 * instance and never a new object; the nested InstanceHolder class is empty.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

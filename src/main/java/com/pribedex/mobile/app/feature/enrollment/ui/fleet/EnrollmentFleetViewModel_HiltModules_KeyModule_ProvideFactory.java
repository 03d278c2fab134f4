/*
 * Factory of Boolean for the KeyModule provider: get returns Boolean.TRUE on every call with no
 * inputs, and the nested InstanceHolder class is empty.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentFleetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

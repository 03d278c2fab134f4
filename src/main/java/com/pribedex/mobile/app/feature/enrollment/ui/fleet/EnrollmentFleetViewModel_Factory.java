/*
 * Dagger factory type for EnrollmentFleetViewModel, whose get method is its only member and the
 * single Factory entry point.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentFleetViewModel_Factory implements Factory<EnrollmentFleetViewModel> {
  @Override
  public EnrollmentFleetViewModel get() {
    throw null;
  }
}

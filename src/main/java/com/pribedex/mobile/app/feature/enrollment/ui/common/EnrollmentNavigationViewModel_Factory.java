/*
 * Dagger Factory bound to EnrollmentNavigationViewModel, the object the dependency graph calls
 * get() on whenever it needs the view model.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnrollmentNavigationViewModel_Factory implements Factory<EnrollmentNavigationViewModel> {
  @Override
  public EnrollmentNavigationViewModel get() {
    throw null;
  }
}

/*
 * Groups the Hilt modules tied to EnrollmentEnterVerificationViewModel. An abstract BindsModule is
 * installed in the singleton component and a KeyModule in the view-model component, and neither
 * declares any members.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EnrollmentEnterVerificationViewModel.class
)
public final class EnrollmentEnterVerificationViewModel_HiltModules {

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

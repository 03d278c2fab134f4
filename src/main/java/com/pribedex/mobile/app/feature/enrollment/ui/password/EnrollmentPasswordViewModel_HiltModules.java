/*
 * Holds two Hilt modules tied to the password ViewModel: BindsModule is installed into
 * ViewModelComponent and KeyModule into SingletonComponent, and both bodies are empty here.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EnrollmentPasswordViewModel.class
)
public final class EnrollmentPasswordViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Holds two Hilt modules tied to the login ViewModel: BindsModule is installed into
 * ViewModelComponent and KeyModule into SingletonComponent, and both bodies are empty here.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EnrollmentLoginViewModel.class
)
public final class EnrollmentLoginViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

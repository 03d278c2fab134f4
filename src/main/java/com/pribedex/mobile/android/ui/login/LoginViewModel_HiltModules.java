/*
 * Groups two empty Hilt modules tied to LoginViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent. Neither module declares a binding
 * method.
 */
package com.pribedex.mobile.android.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

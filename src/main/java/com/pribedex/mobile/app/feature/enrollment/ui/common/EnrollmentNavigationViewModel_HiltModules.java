/*
 * Groups two Hilt modules tied to EnrollmentNavigationViewModel, installed into different
 * components.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EnrollmentNavigationViewModel.class
)
public final class EnrollmentNavigationViewModel_HiltModules {
  /**
   * Installed into SingletonComponent for the lifetime of the application graph.
   */
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Installed into ActivityRetainedComponent, so it lives at that component's scope.
   */
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}

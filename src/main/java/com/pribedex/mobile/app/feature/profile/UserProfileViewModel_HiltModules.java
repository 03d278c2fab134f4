/*
 * Groups the two Hilt modules that @OriginatingElement ties to UserProfileViewModel. BindsModule
 * is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, so each joins
 * that component's graph.
 */
package com.pribedex.mobile.app.feature.profile;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UserProfileViewModel.class
)
public final class UserProfileViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

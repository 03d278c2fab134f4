/*
 * Groups the two Hilt modules registered for DriveModeViewModel: BindsModule in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent; both are empty here, and the KeyModule factory and
 * lazy map key classes carry their entries.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DriveModeViewModel.class
)
public final class DriveModeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}

/*
 * Holder for two empty injection modules tied to OverlayScreenViewModel; neither declares any
 * binding or provider method.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class OverlayScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}

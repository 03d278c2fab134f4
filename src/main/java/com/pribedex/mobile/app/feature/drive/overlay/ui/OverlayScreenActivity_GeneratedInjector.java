/*
 * Entry point the activity's component must implement; the base activity's context listener casts
 * the component to it to inject OverlayScreenActivity.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface OverlayScreenActivity_GeneratedInjector {
  void injectActivity(
      OverlayScreenActivity overlayScreenActivity);

}

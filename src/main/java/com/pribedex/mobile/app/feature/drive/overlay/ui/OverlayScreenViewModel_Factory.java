/*
 * Factory registered for OverlayScreenViewModel; its get() throws instead of building a view
 * model.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayScreenViewModel_Factory implements Factory<OverlayScreenViewModel> {
  // Never reached; the view model is constructed elsewhere.
  @Override
  public final OverlayScreenViewModel get() {
    // Throwing null raises a NullPointerException on any call.
    throw null;
  }
}

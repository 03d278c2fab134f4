/*
 * Factory registered for OverlayScreenDriveModeNotifier; its get() never returns an instance and
 * throws instead.
 */
package com.pribedex.mobile.app.feature.drive.overlay.notifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayScreenDriveModeNotifier_Factory implements Factory<OverlayScreenDriveModeNotifier> {
  // Never reached; the notifier is constructed elsewhere.
  @Override
  public final OverlayScreenDriveModeNotifier get() {
    // Throwing null raises a NullPointerException, so any call to get() fails.
    throw null;
  }
}

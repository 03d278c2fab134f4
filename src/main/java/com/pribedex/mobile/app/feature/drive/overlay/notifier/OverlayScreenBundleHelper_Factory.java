/*
 * Factory for OverlayScreenBundleHelper that builds a helper with its no-argument constructor on
 * each get() call.
 */
package com.pribedex.mobile.app.feature.drive.overlay.notifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayScreenBundleHelper_Factory implements Factory<OverlayScreenBundleHelper> {
  @Override
  public final OverlayScreenBundleHelper get() {
    // No instance is cached, so two get() calls return two distinct helpers.
    return new OverlayScreenBundleHelper();
  }

  public static final class InstanceHolder {
  }
}

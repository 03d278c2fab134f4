/*
 * Dagger Factory bound to UxCamAnalyticsRecorder, exposing get() as the single entry point a
 * component calls for that recorder.
 */
package com.pribedex.mobile.app.core.analytics.uxcam.recorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UxCamAnalyticsRecorder_Factory implements Factory<UxCamAnalyticsRecorder> {
  @Override
  public UxCamAnalyticsRecorder get() {
    throw null;
  }
}

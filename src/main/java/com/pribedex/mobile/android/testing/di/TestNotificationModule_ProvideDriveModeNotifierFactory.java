/*
 * Dagger factory for the DriveModeNotifier binding of TestNotificationModule, binding that type to
 * NoOpDriveModeNotifier for the test graph.
 */
package com.pribedex.mobile.android.testing.di;

import com.pribedex.mobile.app.feature.drive.notification.DriveModeNotifier;
import com.pribedex.mobile.app.feature.drive.notification.NoOpDriveModeNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestNotificationModule_ProvideDriveModeNotifierFactory implements Factory<DriveModeNotifier> {
  @Override
  public DriveModeNotifier get() {
    // The factory keeps no field, so each get() call builds a separate NoOpDriveModeNotifier
    // rather than reusing one.
    return new NoOpDriveModeNotifier();
  }

  public static final class InstanceHolder {
  }
}

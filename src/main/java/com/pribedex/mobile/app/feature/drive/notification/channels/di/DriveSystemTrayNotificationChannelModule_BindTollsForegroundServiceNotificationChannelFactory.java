/*
 * Provides TollsForegroundServiceNotificationChannel.INSTANCE to the injection graph under the
 * SystemTrayNotificationChannel type. It returns that static field directly, without the
 * Preconditions.b step that the enum-field factories here take.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di;

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel;
import com.pribedex.mobile.app.feature.drive.notification.channels.TollsForegroundServiceNotificationChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveSystemTrayNotificationChannelModule_BindTollsForegroundServiceNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  @Override
  public SystemTrayNotificationChannel get() {
    // Returns whatever INSTANCE holds; no object is built per call.
    return TollsForegroundServiceNotificationChannel.INSTANCE;
  }

  public static final class InstanceHolder {
  }
}

/*
 * Provides TollsMonitoringReadyNotificationChannel.INSTANCE to the injection graph under the
 * SystemTrayNotificationChannel type. Like the other INSTANCE-backed factories here, it returns
 * the static field directly, with no Preconditions.b step.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di;

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel;
import com.pribedex.mobile.app.feature.drive.notification.channels.TollsMonitoringReadyNotificationChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveSystemTrayNotificationChannelModule_ProvidesTollsMonitoringReadyNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  @Override
  public SystemTrayNotificationChannel get() {
    // Returns whatever INSTANCE holds; no object is constructed per call.
    return TollsMonitoringReadyNotificationChannel.INSTANCE;
  }

  /**
   * Empty nested class that declares no members.
   */
  public static final class InstanceHolder {
  }
}

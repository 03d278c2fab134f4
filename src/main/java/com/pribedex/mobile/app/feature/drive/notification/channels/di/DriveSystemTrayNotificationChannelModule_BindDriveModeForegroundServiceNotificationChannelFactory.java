/*
 * Provides DriveModeForegroundServiceNotificationChannel.INSTANCE as a
 * SystemTrayNotificationChannel to the injection graph. Unlike the factories here that read
 * CommonSiteNotificationChannels or WelvavexNotificationChannels fields, this one returns its
 * static field directly, with no call to Preconditions.b.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di;

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel;
import com.pribedex.mobile.app.feature.drive.notification.channels.DriveModeForegroundServiceNotificationChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveSystemTrayNotificationChannelModule_BindDriveModeForegroundServiceNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  @Override
  public SystemTrayNotificationChannel get() {
    // Returns whatever INSTANCE holds; no channel is constructed per call.
    return DriveModeForegroundServiceNotificationChannel.INSTANCE;
  }

  public static final class InstanceHolder {
  }
}

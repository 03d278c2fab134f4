/*
 * Hands the injection graph the channel stored in
 * CommonSiteNotificationChannels.ApproachingWeighStationNotificationChannel, typed as
 * SystemTrayNotificationChannel. The factory has no dependencies and no fields, so each request
 * just reads that static field.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di;

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel;
import com.pribedex.mobile.app.feature.drive.notification.channels.CommonSiteNotificationChannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveSystemTrayNotificationChannelModule_BindApproachingWeighStationNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  @Override
  public SystemTrayNotificationChannel get() {
    // Returning this local as SystemTrayNotificationChannel compiles only because
    // CommonSiteNotificationChannels is a subtype of that type.
    CommonSiteNotificationChannels channels = CommonSiteNotificationChannels.ApproachingWeighStationNotificationChannel;
    Preconditions.b(channels);
    return channels;
  }

  /**
   * Declares no members.
   */
  public static final class InstanceHolder {
  }
}

/*
 * Supplies the channel in
 * CommonSiteNotificationChannels.FollowRoadSignsDecisionNotificationChannel to the injection graph
 * as a SystemTrayNotificationChannel. The factory holds no state and takes no arguments, so every
 * request resolves to that static field.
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
public final class DriveSystemTrayNotificationChannelModule_BindFollowRoadSignsDecisionNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  @Override
  public SystemTrayNotificationChannel get() {
    // Kept in a local of the concrete type, then returned as the supertype that the Factory
    // declares.
    CommonSiteNotificationChannels channels = CommonSiteNotificationChannels.FollowRoadSignsDecisionNotificationChannel;
    Preconditions.b(channels);
    return channels;
  }

  /**
   * Empty nested class that declares no members.
   */
  public static final class InstanceHolder {
  }
}

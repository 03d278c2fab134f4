/*
 * Provides the channel in CommonSiteNotificationChannels.BypassDecisionNotificationChannel to the
 * injection graph under the SystemTrayNotificationChannel type. Nothing is injected into this
 * factory, so its output depends only on that static field.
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
public final class DriveSystemTrayNotificationChannelModule_BindBypassDecisionNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  /**
   * Works in a fixed order: read the static field, pass it to Preconditions.b, then return it. The
   * value is never copied or wrapped.
   */
  @Override
  public SystemTrayNotificationChannel get() {
    CommonSiteNotificationChannels channels = CommonSiteNotificationChannels.BypassDecisionNotificationChannel;
    Preconditions.b(channels);
    return channels;
  }

  /**
   * Empty nested class with no members.
   */
  public static final class InstanceHolder {
  }
}

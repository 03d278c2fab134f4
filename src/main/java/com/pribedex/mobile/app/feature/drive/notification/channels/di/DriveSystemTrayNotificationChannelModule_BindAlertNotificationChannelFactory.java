/*
 * Supplies the alert channel held in the static field
 * CommonAlertNotificationChannels.AlertNotificationChannel whenever the injection graph asks this
 * factory for a SystemTrayNotificationChannel. It takes no inputs and keeps no fields, so the
 * result comes straight from that field.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di;

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel;
import com.pribedex.mobile.app.feature.drive.notification.channels.CommonAlertNotificationChannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveSystemTrayNotificationChannelModule_BindAlertNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  /**
   * Reads the static field, passes it to Preconditions.b, then returns it; no new channel object
   * is built here.
   */
  @Override
  public SystemTrayNotificationChannel get() {
    CommonAlertNotificationChannels channels = CommonAlertNotificationChannels.AlertNotificationChannel;
    Preconditions.b(channels);
    return channels;
  }

  /**
   * Empty nested class that declares no members.
   */
  public static final class InstanceHolder {
  }
}

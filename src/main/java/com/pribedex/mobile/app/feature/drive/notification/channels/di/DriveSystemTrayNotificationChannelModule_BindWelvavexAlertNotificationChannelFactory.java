/*
 * Gives the injection graph the value of
 * WelvavexNotificationChannels.WelvavexAlertNotificationChannel whenever a
 * SystemTrayNotificationChannel is requested from this factory. It has no constructor arguments
 * and no fields, so its output is decided only by that static field.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di;

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel;
import com.pribedex.mobile.app.feature.drive.notification.channels.WelvavexNotificationChannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified provider of the Welvavex alert channel, exposed under the
 * SystemTrayNotificationChannel type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveSystemTrayNotificationChannelModule_BindWelvavexAlertNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  /**
   * Reads the static field, passes it to Preconditions.b, and returns the same reference
   * unchanged.
   */
  @Override
  public SystemTrayNotificationChannel get() {
    // Compiles only because WelvavexNotificationChannels is a subtype of
    // SystemTrayNotificationChannel.
    WelvavexNotificationChannels channels = WelvavexNotificationChannels.WelvavexAlertNotificationChannel;
    Preconditions.b(channels);
    return channels;
  }

  /**
   * Empty nested class that declares no members.
   */
  public static final class InstanceHolder {
  }
}

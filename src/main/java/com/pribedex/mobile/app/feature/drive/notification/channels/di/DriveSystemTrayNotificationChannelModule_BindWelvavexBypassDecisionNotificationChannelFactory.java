/*
 * Hands the injection graph WelvavexNotificationChannels.WelvavexBypassDecisionNotificationChannel
 * under the SystemTrayNotificationChannel type. There are no inputs or fields, so the result
 * depends only on that static field, read afresh on each call.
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
 * Unscoped, unqualified provider of the Welvavex bypass-decision channel, exposed as a
 * SystemTrayNotificationChannel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveSystemTrayNotificationChannelModule_BindWelvavexBypassDecisionNotificationChannelFactory implements Factory<SystemTrayNotificationChannel> {
  /**
   * Works in a fixed order: read the static field, pass it to Preconditions.b, then return the
   * same reference.
   */
  @Override
  public SystemTrayNotificationChannel get() {
    // Compiles only because WelvavexNotificationChannels is a subtype of
    // SystemTrayNotificationChannel.
    WelvavexNotificationChannels channels = WelvavexNotificationChannels.WelvavexBypassDecisionNotificationChannel;
    Preconditions.b(channels);
    return channels;
  }

  /**
   * Empty nested class with no members.
   */
  public static final class InstanceHolder {
  }
}

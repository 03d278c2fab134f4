/*
 * Installs the bindings of DriveSystemTrayNotificationChannelModule into the application-wide
 * SingletonComponent through Hilt. The class has no members and carries only these annotations.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(value = {SingletonComponent.class})
@OriginatingElement(topLevelClass = DriveSystemTrayNotificationChannelModule.class)
public final class HiltWrapper_DriveSystemTrayNotificationChannelModule {
}

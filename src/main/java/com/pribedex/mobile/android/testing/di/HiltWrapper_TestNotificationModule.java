/*
 * Hilt test wrapper that installs TestNotificationModule's bindings in the SingletonComponent,
 * replacing NotificationModule there in test components.
 */
package com.pribedex.mobile.android.testing.di;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

@Module
@TestInstallIn(components = {SingletonComponent.class}, replaces = {NotificationModule.class})
@OriginatingElement(
    topLevelClass = TestNotificationModule.class
)
public final class HiltWrapper_TestNotificationModule {
}

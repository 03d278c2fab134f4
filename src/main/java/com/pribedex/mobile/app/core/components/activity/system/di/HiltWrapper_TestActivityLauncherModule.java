/*
 * Empty test module tied to TestActivityLauncherModule; in Hilt tests it takes
 * ActivityLauncherModule's place in SingletonComponent.
 */
package com.pribedex.mobile.app.core.components.activity.system.di;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@OriginatingElement(
    topLevelClass = TestActivityLauncherModule.class
)
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = ActivityLauncherModule.class
)
public final class HiltWrapper_TestActivityLauncherModule {
}

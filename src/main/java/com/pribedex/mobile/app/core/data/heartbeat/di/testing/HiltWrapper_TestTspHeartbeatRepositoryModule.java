package com.pribedex.mobile.app.core.data.heartbeat.di.testing;

import com.pribedex.mobile.app.core.data.heartbeat.di.TspHeartbeatRepositoryModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * NOTE: This is a hilt "wrapper" file. This file simply ensures that Hilt processes the
 * annotated test classes.
 */
@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = TspHeartbeatRepositoryModule.class
)
@OriginatingElement(
    topLevelClass = TestTspHeartbeatRepositoryModule.class
)
public final class HiltWrapper_TestTspHeartbeatRepositoryModule {
}

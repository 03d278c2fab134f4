package com.pribedex.mobile.app.core.data.heartbeat.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * NOTE: This is a hilt "wrapper" file. This file simply ensures that Hilt processes the
 * annotated module.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TspHeartbeatRepositoryModule.class
)
public final class HiltWrapper_TspHeartbeatRepositoryModule {
}

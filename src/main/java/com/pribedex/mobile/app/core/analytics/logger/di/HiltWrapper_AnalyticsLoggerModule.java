/*
 * Hilt wrapper module that installs the bindings of AnalyticsLoggerModule into the
 * application-level SingletonComponent.
 */
package com.pribedex.mobile.app.core.analytics.logger.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AnalyticsLoggerModule.class
)
@InstallIn(SingletonComponent.class)
@Module
public final class HiltWrapper_AnalyticsLoggerModule {
}

/*
 * Hilt wrapper module that installs the bindings of AnalyticsJobSchedulerModule into the
 * application-level SingletonComponent, alongside the other analytics modules.
 */
package com.pribedex.mobile.app.core.analytics.helper.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AnalyticsJobSchedulerModule.class
)
@InstallIn(SingletonComponent.class)
@Module
public final class HiltWrapper_AnalyticsJobSchedulerModule {
}

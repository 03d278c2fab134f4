/*
 * Hilt module with no bindings of its own, installed in SingletonComponent and recorded through
 * OriginatingElement as standing for TollsEventHubLocationManagerModule.
 */
package com.pribedex.mobile.app.feature.drive.tolls.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TollsEventHubLocationManagerModule.class
)
public final class HiltWrapper_TollsEventHubLocationManagerModule {
}

/*
 * Hilt module with no bindings of its own, installed in SingletonComponent and recorded through
 * OriginatingElement as standing for TollsServiceHelperModule.
 */
package com.pribedex.mobile.app.feature.drive.service.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TollsServiceHelperModule.class
)
public final class HiltWrapper_TollsServiceHelperModule {
}

/*
 * Hilt wrapper module that installs the bindings of CoroutineScopesModule into the
 * application-level SingletonComponent.
 */
package com.pribedex.mobile.app.core.common.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CoroutineScopesModule.class
)
@InstallIn(SingletonComponent.class)
@Module
public final class HiltWrapper_CoroutineScopesModule {
}

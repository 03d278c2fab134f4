package com.pribedex.mobile.app.core.data.common.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Registers DatabaseModule with Hilt so its bindings join the generated component.
 */
@Module
@InstallIn
@OriginatingElement(
    topLevelClass = DatabaseModule.class
)
public final class HiltWrapper_DatabaseModule {
}

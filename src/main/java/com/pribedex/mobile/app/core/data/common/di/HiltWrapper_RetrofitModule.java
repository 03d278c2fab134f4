package com.pribedex.mobile.app.core.data.common.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Registers RetrofitModule with Hilt so its bindings join the generated component.
 */
@Module
@InstallIn
@OriginatingElement(
    topLevelClass = RetrofitModule.class
)
public final class HiltWrapper_RetrofitModule {
}

/*
 * Empty marker whose @Module, @InstallIn(SingletonComponent) and @OriginatingElement annotations
 * let Hilt install TransactionLockModule's bindings at application level.
 */
package com.pribedex.mobile.app.core.data.common.datasource.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TransactionLockModule.class
)
public final class HiltWrapper_TransactionLockModule {
}

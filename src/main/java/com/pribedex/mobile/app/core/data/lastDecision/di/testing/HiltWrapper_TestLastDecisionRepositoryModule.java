package com.pribedex.mobile.app.core.data.lastDecision.di.testing;

import com.pribedex.mobile.app.core.data.lastDecision.di.LastDecisionRepositoryModule;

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
    replaces = LastDecisionRepositoryModule.class
)
@OriginatingElement(
    topLevelClass = TestLastDecisionRepositoryModule.class
)
public final class HiltWrapper_TestLastDecisionRepositoryModule {
}

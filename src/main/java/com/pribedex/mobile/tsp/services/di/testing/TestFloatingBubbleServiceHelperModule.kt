package com.pribedex.mobile.tsp.services.di.testing

import com.pribedex.mobile.tsp.services.di.FloatingBubbleServiceHelperModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Replaces FloatingBubbleServiceHelperModule in SingletonComponent under tests and declares no
 * bindings of its own.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [FloatingBubbleServiceHelperModule::class]
)
class TestFloatingBubbleServiceHelperModule

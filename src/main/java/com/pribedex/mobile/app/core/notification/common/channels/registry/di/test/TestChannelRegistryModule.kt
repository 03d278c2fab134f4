/*
 * Under Hilt tests it stands in for ChannelRegistryModule but declares nothing, so
 * PrepassChannelRegistry is no longer bound to ChannelRegistry there.
 */
package com.pribedex.mobile.app.core.notification.common.channels.registry.di.test

import com.pribedex.mobile.app.core.notification.common.channels.registry.di.ChannelRegistryModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [ChannelRegistryModule::class]
)
interface TestChannelRegistryModule

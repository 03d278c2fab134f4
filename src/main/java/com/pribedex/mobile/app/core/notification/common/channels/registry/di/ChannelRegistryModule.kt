/*
 * Binds ChannelRegistry to PrepassChannelRegistry as a single instance in the singleton component;
 * TestChannelRegistryModule replaces this module in tests.
 */
package com.pribedex.mobile.app.core.notification.common.channels.registry.di

import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry
import com.pribedex.mobile.app.core.notification.common.channels.registry.PrepassChannelRegistry
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module(subcomponents = [])
interface ChannelRegistryModule {

    @Binds
    @Singleton
    fun bindsChannelRegistry(impl: PrepassChannelRegistry): ChannelRegistry


}

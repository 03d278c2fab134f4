/*
 * Provides Backbone from BackboneFactory using the application context; being unscoped, the
 * factory method runs for each injection.
 */
package com.pribedex.mobile.android.di

import android.content.Context
import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.BackboneFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class WelvavexBackboneModule {

    @Provides
    fun providesBackbone(@ApplicationContext context: Context): Backbone = BackboneFactory.backbone(context)
}

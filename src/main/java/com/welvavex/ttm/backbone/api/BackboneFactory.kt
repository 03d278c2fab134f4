/*
 * Hands out the two entry points: one shared Publisher per process, created lazily, and a new
 * content-provider Backbone on every call.
 */
package com.welvavex.ttm.backbone.api

import android.content.Context
import com.welvavex.ttm.backbone.api.contentProviderBackbone.ContentProviderBackbone
import com.welvavex.ttm.backbone.api.contentProviderBackbone.ContentProviderPublisher
import com.welvavex.ttm.backbone.api.contentProviderBackbone.getBackboneContentResolver

object BackboneFactory {

    private lateinit var publisherInstance: ContentProviderPublisher

    @JvmStatic
    fun publisher(context: Context): Publisher = synchronized(this) {
        // The lock on this object stops two threads from both creating a publisher. Only the first
        // call creates it, so later calls ignore their own context argument.
        if(!::publisherInstance.isInitialized) {
            publisherInstance = ContentProviderPublisher(context.applicationContext)
        }

        publisherInstance
    }

    /**
     * Nothing is cached here, so each call builds a new ContentProviderBackbone.
     */
    @JvmStatic
    fun backbone(context: Context): Backbone =
        ContentProviderBackbone(context.getBackboneContentResolver())
}

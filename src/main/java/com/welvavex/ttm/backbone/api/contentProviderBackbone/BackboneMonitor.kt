/*
 * Invokes one callback whenever a package is added, replaced or changed, or when anything under
 * JSON_URI changes. Any package triggers it, not only the backbone's, so the callback must cope
 * with being called when nothing is available yet.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.welvavex.ttm.backbone.api.internal.JSON_URI

/**
 * Tells when the backbone may have become available: when a package is installed or changed, and
 * when the backbone provider reports a change.
 */
object BackboneMonitor {

    fun register(context: Context, onAvailable: () -> Unit) {
        // Falls back to the given context when applicationContext is null.
        val appContext = context.applicationContext ?: context
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_CHANGED)
            // Package broadcasts carry a package: data URI, and without this scheme the filter
            // would match none of them.
            addDataScheme("package")
        }
        ContextCompat.registerReceiver(appContext, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onAvailable()
        }, filter, ContextCompat.RECEIVER_EXPORTED)
        // Each call adds another receiver and observer, so calling register twice makes each event
        // invoke both callbacks; onChange is delivered on the main thread.
        appContext.contentResolver.registerContentObserver(JSON_URI, true, object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) = onAvailable()
        })
    }
}

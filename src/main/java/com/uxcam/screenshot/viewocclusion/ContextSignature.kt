package com.uxcam.screenshot.viewocclusion

import android.content.Context

/**
 * Identifies the context a window belongs to, so manual occlusions are replayed only into windows
 * of the same context.
 */
internal fun Context.signatureOf(): String = "${javaClass.name}@${System.identityHashCode(this)}"

/*
 * Calls the Compose gesture tracker through a reflectively resolved static method, so callers
 * reach it without linking directly to it. A Compose availability flag and the resolved method are
 * checked first, and each early exit or invocation failure reports null through onResult.
 */
package com.uxcam.screenaction.tracker

import android.util.Log
import com.uxcam.internals.screenaction.ComposeClassHolder
import com.uxcam.internals.screenaction.ComposeGestureMethodProvider
import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.models.ViewRootData
import java.lang.reflect.Method

internal object ComposeTrackerInvoker {

    private val composeTrackerMethod: Method? by lazy(ComposeGestureMethodProvider)

    @JvmStatic
    fun invokeComposeTracker(
        screenTag: String?,
        viewRoot: ViewRootData,
        data: GestureData,
        isOverlay: Boolean,
        onResult: (ScreenAction?) -> Unit,
    ) {
        // A lazily computed flag; when it is false, Compose is treated as unavailable and the
        // method is never looked up.
        if (!ComposeClassHolder.lazyInstance.value) {
            onResult(null)
            return
        }

        val method = composeTrackerMethod
        if (method == null) {
            onResult(null)
            return
        }

        runCatching {
            // The null receiver means the method is invoked as static; the arguments must match
            // its parameter order exactly.
            method.invoke(null, screenTag, viewRoot, data, isOverlay, onResult)
        }.onFailure { ex ->
            when (ex) {
                is NoClassDefFoundError -> {
                    Log.w(TAG, "Compose classes not found at runtime: ${ex.message}")
                    onResult(null)
                }
                is ClassNotFoundException -> {
                    Log.w(TAG, "Compose helper class not found: ${ex.message}")
                    onResult(null)
                }
                else -> {
                    Log.e(TAG, "Failed to invoke Compose tracker", ex)
                    onResult(null)
                }
            }
        }
    }

    private const val TAG = "ComposeTrackerInvoker"
}

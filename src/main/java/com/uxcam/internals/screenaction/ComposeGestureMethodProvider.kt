/*
 * Reflectively finds getComposeScreenActionOnGesture on ComposeTrackerHelper by its exact
 * five-parameter signature, and yields null when no such method exists.
 */
package com.uxcam.internals.screenaction

import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenaction.tracker.ComposeTrackerHelper

import java.lang.reflect.Method

object ComposeGestureMethodProvider : () -> Method? {
    override fun invoke(): Method? {
        return runCatching {
            // The Boolean parameter is matched as the primitive boolean type, so the lookup
            // succeeds only if the method takes a primitive.
            ComposeTrackerHelper::class.java.getDeclaredMethod(
                "getComposeScreenActionOnGesture",
                String::class.java,
                ViewRootData::class.java,
                GestureData::class.java,
                Boolean::class.javaPrimitiveType,
                Function1::class.java
            )
        }.getOrNull()
    }
}

/*
 * Finds the semanticsOwner field on ComposeTrackerHelper's AndroidComposeView class and makes it
 * accessible; it yields null when that class is null.
 */
package com.uxcam.internals.screenaction

import com.uxcam.screenaction.tracker.ComposeTrackerHelper

import java.lang.reflect.AccessibleObject

object SemanticsOwnerFieldProvider : () -> AccessibleObject? {
    override fun invoke(): AccessibleObject? {
        return ComposeTrackerHelper.androidComposeViewClass?.getDeclaredField("semanticsOwner")?.apply { isAccessible = true }
    }
}

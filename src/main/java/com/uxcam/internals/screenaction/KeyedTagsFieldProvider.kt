package com.uxcam.internals.screenaction

import android.view.View
import java.lang.reflect.AccessibleObject

/** Provides a lambda that returns the View.mKeyedTags field via reflection, or null. */
internal class KeyedTagsFieldProvider : () -> AccessibleObject? {

    override fun invoke(): AccessibleObject? {
        return try {
            // Reflection on a private platform field; a platform View without mKeyedTags makes
            // this return null.
            val field = View::class.java.getDeclaredField("mKeyedTags")
            // Made accessible here so callers can read the private field without an
            // IllegalAccessException.
            field.isAccessible = true
            field
        } catch (ignored: NoSuchFieldException) {
            null
        }
    }

    companion object {
        val instance = KeyedTagsFieldProvider()
    }
}

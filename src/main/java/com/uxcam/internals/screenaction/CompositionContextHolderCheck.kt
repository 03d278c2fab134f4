/*
 * Tests by exact runtime class whether an object is ComposerImpl.CompositionContextHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.uxcam.internals.screenaction

import androidx.compose.runtime.ComposerImpl

/** Checks whether an object is a ComposerImpl.CompositionContextHolder instance. */
internal class CompositionContextHolderCheck : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        // Subclasses don't match, and null gives false.
        return obj != null && obj.javaClass == ComposerImpl.CompositionContextHolder::class.java
    }
}

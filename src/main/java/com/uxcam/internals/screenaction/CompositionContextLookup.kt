/*
 * Returns the composers held by a composition context, read reflectively through the registry's
 * composersField. It returns an empty sequence when the registry is missing, the context is not a
 * CompositionContextImpl, or the field value is not Iterable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.uxcam.internals.screenaction

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionContext

object CompositionContextLookup : (CompositionContext) -> Sequence<Any?> {
    override fun invoke(compositionContext: CompositionContext): Sequence<Any?> {
        val registry = com.uxcam.internals.screenaction.ComposeRegistryHolder.lazyValue.value
        
        if (registry != null && ComposerImpl.CompositionContextImpl::class.java.isInstance(compositionContext)) {
            return ((registry.composersField.get(compositionContext) as? Iterable<*>) ?: emptyList<Any?>()).asSequence()
        }
        
        return emptySequence()
    }
}

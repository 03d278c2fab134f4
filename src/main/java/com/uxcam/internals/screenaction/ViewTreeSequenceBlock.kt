package com.uxcam.internals.screenaction

import android.view.View
import androidx.core.view.allViews
import kotlin.coroutines.Continuation

/**
 * Body of the sequence that ViewTreeSequenceSource builds: the view itself, then every view below
 * it, depth first.
 */
class ViewTreeSequenceBlock(view: View, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<SequenceScope<View>, Continuation<Unit>, Any?> by viewTreeBlock(view)

@Suppress("UNCHECKED_CAST")
private fun viewTreeBlock(view: View): Function2<SequenceScope<View>, Continuation<Unit>, Any?> {
    val block: suspend SequenceScope<View>.() -> Unit = { yieldAll(view.allViews) }
    return block as Function2<SequenceScope<View>, Continuation<Unit>, Any?>
}

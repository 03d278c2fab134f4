/*
 * Holds the resume state for RadiographyFork.getScreenAction and, when resumed, calls that method
 * again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.uxcam.internals.screenaction

import com.uxcam.screenaction.compose.RadiographyFork
import com.uxcam.screenaction.models.GestureData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScreenActionContinuation(
    @JvmField val fork: RadiographyFork,
    cont: Continuation<Any?>?
) : ContinuationImpl(cont) {

    @JvmField var label: Int = 0
    @JvmField var result: Result<Any?>? = null
    @JvmField var gestureData: GestureData? = null
    @JvmField var savedFork: RadiographyFork? = null
    @JvmField var dataList: List<*>? = null
    @JvmField var iterator: Iterator<*>? = null

    override fun invokeSuspend(e: Result<Any?>): Any? {
        this.result = e
        // Or-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label of 1
        // becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return fork.getScreenAction(null, null, this)
    }
}

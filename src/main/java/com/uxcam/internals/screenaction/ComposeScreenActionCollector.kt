/*
 * Runs one coroutine step that asks the RadiographyFork for a Compose screen action under the
 * given node and gesture, then appends any found action to a list the caller owns. invoke uses
 * create to build a fresh copy bound to the new continuation, with the same fork, node, gesture
 * and list, and runs its body once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.uxcam.internals.screenaction

import com.uxcam.screenaction.compose.RadiographyFork
import com.uxcam.screenaction.models.GestureData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

internal class ComposeScreenActionCollector(
    private val fork: RadiographyFork,
    private val composeHolder: ComposeViewNode,
    private val gestureData: GestureData,
    private val resultList: MutableList<ComposeScreenAction?>,
    cont: Continuation<Any?>?
) : SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, cont: Continuation<*>): Continuation<Unit> {
        return ComposeScreenActionCollector(fork, composeHolder, gestureData, resultList, cont as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ComposeScreenActionCollector)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(e: Result<Any?>): Any? {
        val item = fork.getComposeScreenAction(composeHolder, gestureData)
        // Returns add's Boolean when an action was found; a null action leaves the list unchanged
        // and returns null.
        if (item != null) return resultList.add(item)
        return null
    }
}

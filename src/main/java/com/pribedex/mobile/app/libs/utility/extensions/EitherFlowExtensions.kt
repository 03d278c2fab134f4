/*
 * Extensions for flows of Either values: observing Left values as they pass, emitting a Left or a
 * whole flow of Right values into a collector, and terminal collection that routes Rights, or both
 * sides, into separate collectors. The collecting functions suspend until the upstream flow
 * completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package com.pribedex.mobile.app.libs.utility.extensions

import arrow.core.Either
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Every element is passed downstream unchanged; action runs only for Left, before that element is
 * forwarded.
 */
fun <A, B> Flow<Either<A, B>>.onEachLeft(action: suspend (A) -> Unit): Flow<Either<A, B>> =
    onEach {
        it.onLeft { value ->
            action(value)
        }
    }

suspend fun <A, B> FlowCollector<Either<A, B>>.emitLeft(value: A) =
    emit(Either.Left(value))

/**
 * Each B is wrapped as Right and emitted in order, suspending until the source flow completes.
 */
suspend fun <A, B> FlowCollector<Either<A, B>>.emitAllRight(flow: Flow<B>) =
    emitAll(flow.map { Either.Right(it) })

suspend fun <A, B> Flow<Either<A, B>>.collectRight(collector: FlowCollector<B>) =
    collect(object : FlowCollector<Either<A, B>> {
        override suspend fun emit(value: Either<A, B>) {
            // Left elements are dropped here.
            value.onRight { collector.emit(it) }
        }
    })

suspend fun <A, B> Flow<Either<A, B>>.collectEither(
    leftCollector: FlowCollector<A>,
    rightCollector: FlowCollector<B>
) = collect(object : FlowCollector<Either<A, B>> {
    override suspend fun emit(value: Either<A, B>) {
        // The when covers both Either cases, so each element reaches exactly one of the two
        // collectors.
        when (value) {
            is Either.Right -> {
                rightCollector.emit(value.value)
            }
            is Either.Left -> {
                leftCollector.emit(value.value)
            }
        }
    }
})

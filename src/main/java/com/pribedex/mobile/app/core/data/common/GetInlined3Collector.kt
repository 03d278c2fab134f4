/*
 * Returns an anonymous collector of Either values whose emit throws NullPointerException for any
 * value.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either

import kotlinx.coroutines.flow.FlowCollector

fun getInlined3Collector() = object : FlowCollector<Either<Any, Any>> {
    override suspend fun emit(value: Either<Any, Any>) {
        throw NullPointerException()
    }
}

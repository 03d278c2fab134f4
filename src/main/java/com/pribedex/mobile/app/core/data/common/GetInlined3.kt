/*
 * Always throws NullPointerException when called and emits no value.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Either<Any, Any>>.getInlined3() {
    throw NullPointerException()
}

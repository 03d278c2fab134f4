/*
 * Takes an Either collector and a Throwable, with reified error and value types.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

inline fun <reified E, reified A> getRaiseError(collector: FlowCollector<Either<E, A>>, e: Throwable) {
}

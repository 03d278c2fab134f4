/*
 * Takes an Either collector plus a nested Either whose two left sides share type E.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

inline fun <reified E, reified A> getEitherValue(
    collector: FlowCollector<Either<E, A>>,
    value: Either<E, Either<E, A>>
) {
}

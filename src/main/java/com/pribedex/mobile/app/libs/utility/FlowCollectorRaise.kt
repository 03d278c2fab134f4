/*
 * Joins a Raise scope and a flow collector into one receiver by delegating each interface to its
 * own field.
 */
package com.pribedex.mobile.app.libs.utility

import arrow.core.Either
import arrow.core.raise.Raise
import kotlinx.coroutines.flow.FlowCollector

data class FlowCollectorRaise<A, B>(val raise: Raise<A>, val flowCollector: FlowCollector<Either<A,B>>) :
    FlowCollector<Either<A,B>> by flowCollector, Raise<A>  by raise

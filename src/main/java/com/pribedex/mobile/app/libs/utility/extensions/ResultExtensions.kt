/*
 * Converts a Kotlin Result into an Arrow Either: success becomes Right, failure's Throwable
 * becomes Left.
 */
package com.pribedex.mobile.app.libs.utility.extensions

import arrow.core.Either
import arrow.core.raise.either

public fun <T> Result<T & Any>.resultToEither(): Either<Throwable, T & Any> {
    return either { this@resultToEither.getOrElse { raise(it) } }
}

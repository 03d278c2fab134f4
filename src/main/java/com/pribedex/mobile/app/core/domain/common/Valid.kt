/*
 * Defines result, validator and use-case shorthands over Either with CommonError, plus an inline
 * wrapper that validators return around checked values.
 */
package com.pribedex.mobile.app.core.domain.common

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.CommonError

typealias CommonResult<T> = Either<CommonError, T>
typealias CommonValidator<T> = (T) -> CommonResult<Valid<T>>
typealias CommonUseCase<I, O> = suspend (I) -> CommonResult<O>

@JvmInline
value class Valid<out T : Any?>(val value: T)

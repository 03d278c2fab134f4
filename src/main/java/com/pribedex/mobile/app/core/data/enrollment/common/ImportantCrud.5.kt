package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlinx.coroutines.withContext

/**
 * Same as importantCrudBody, but the block and its error mapping always run on ioDispatcher.
 */
internal suspend inline fun <E, A> DefaultEnrollmentRepository.importantCrud(
    crossinline onCommonError: (CommonError) -> E,
    crossinline block: suspend Raise<E>.() -> A,
) = withContext(ioDispatcher) {
    importantCrudBody(
        onCommonError = onCommonError,
        block = block,
    )
}

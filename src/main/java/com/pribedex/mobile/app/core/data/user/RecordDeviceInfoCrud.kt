package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlinx.coroutines.withContext

/**
 * Runs the block in an Arrow either scope on the repository's CRUD dispatcher.
 */
internal suspend fun DefaultUserRepository.recordDeviceInfoCrud(
    block: suspend Raise<CommonError>.() -> Unit,
): Either<CommonError, Unit> = withContext(scheduler) {
    // Only the dispatcher switch happens here. Errors are caught and mapped in
    // recordDeviceInfoCrudBody.
    recordDeviceInfoCrudBody(block)
}

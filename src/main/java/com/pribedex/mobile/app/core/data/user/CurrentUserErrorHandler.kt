package com.pribedex.mobile.app.core.data.user

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.models.User
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

/**
 * Maps a failure of the current user flow to a [CommonError] and emits it as a Left value.
 */
internal suspend fun FlowCollectorRaise<CommonError, User?>.handleCurrentUserError(
    error: Throwable
) {
    val commonError = error.fromThrowable()

    // The failure reaches collectors as a Left value through emitLeft instead of being thrown from
    // the flow.
    emitLeft(commonError)
}

/*
 * Runs the local delete-all on the repository's dispatcher; any exception reaches the caller
 * unchanged.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentRepository.deleteAllIncompleteEnrollmentsBlock() {
    withContext(dispatcher) {
        deleteAllIncompleteEnrollmentsLocal()
    }
}

/*
 * Returns whatever localDataSource.deleteAll returns; nothing is caught here.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

internal suspend fun DefaultEnrollmentRepository.deleteAllIncompleteEnrollmentsLocal() =
    localDataSource.deleteAll()

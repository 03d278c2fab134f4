/*
 * Turns the repository's enrollment status stream into a stream of only the company details,
 * keeping each emission's wrapper around the value.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * Streams the enrollment's company details; null until they are saved.
 */
class GetCompanyDetailsUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    /**
     * The outer map runs once per emitted status, and the inner map picks companyDetails out of
     * each wrapped status.
     */
    operator fun invoke(enrollmentId: UUID) =
        enrollmentRepository.observeEnrollmentStatus(enrollmentId).map { result -> result.map { it.companyDetails } }
}

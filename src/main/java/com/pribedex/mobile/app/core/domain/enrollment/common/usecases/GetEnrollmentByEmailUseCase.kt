package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

/**
 * Declares no constructor parameters or members, so instances carry no state.
 */
class GetEnrollmentByEmailUseCase

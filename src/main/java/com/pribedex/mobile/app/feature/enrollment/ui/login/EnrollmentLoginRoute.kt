/*
 * A serializable navigation route that carries the enrollment id as a string.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login

import kotlinx.serialization.Serializable

@Serializable
public data class EnrollmentLoginRoute(
	val enrollmentId: String,
)

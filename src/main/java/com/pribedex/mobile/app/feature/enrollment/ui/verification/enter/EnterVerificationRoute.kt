/*
 * Serializable navigation route that carries the verification id as a plain string.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter

import kotlinx.serialization.Serializable

@Serializable
data class EnterVerificationRoute(val verificationId: String)

/*
 * Wraps a UUID so enrollment ids are a distinct type from raw UUIDs.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import java.util.UUID

/**
 * As a value class it is usually stored as a bare UUID.
 */
@JvmInline
value class EnrollmentId(val value: UUID)

/*
 * Holds one verification's IDs, method, status and send time, and defines equality, hashing and a
 * string form by hand so that instances compare and print by content. equals and hashCode read the
 * same five properties, so a property added to one must be added to the other.
 */
package com.pribedex.mobile.app.core.domain.enrollment.verification.models

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import java.util.Date
import java.util.UUID

/**
 * Enrollment verification.
 *
 * @property id Verification ID.
 * @property enrollmentId Enrollment ID.
 * @property method Method of verification.
 * @property status Verification status.
 * @property sentAt Time the verification was sent.
 */
class EnrollmentVerification(
    val id: UUID,
    val enrollmentId: UUID,
    val method: EnrollmentVerificationMethod,
    val status: EnrollmentVerificationStatus,
    val sentAt: Date,
) {
    /**
     * Two instances are equal only when all five properties match; sentAt uses Date equality, so
     * the send times must be the same millisecond.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentVerification) return false

        if (id != other.id) return false
        if (enrollmentId != other.enrollmentId) return false
        if (method != other.method) return false
        if (status != other.status) return false
        if (sentAt != other.sentAt) return false

        return true
    }

    /**
     * Folds the same five properties in the same order with the multiplier 31, so equal objects
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + enrollmentId.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + sentAt.hashCode()
        return result
    }

    /**
     * Wraps the raw UUIDs in their ID types for printing, so the id shows as
     * EnrollmentVerificationId(value=...).
     */
    override fun toString(): String {
        return "EnrollmentVerification(" +
            "id=${EnrollmentVerificationId(id)}, " +
            "enrollmentId=${EnrollmentId(enrollmentId)}, " +
            "method=$method, " +
            "status=$status, " +
            "sentAt=$sentAt)"
    }
}

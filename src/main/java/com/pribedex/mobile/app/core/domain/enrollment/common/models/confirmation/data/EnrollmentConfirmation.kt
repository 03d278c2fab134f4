/*
 * Records a finished enrollment as its UUID and an optional shipping address, with equality,
 * hashing and text written by hand. equals and hashCode both use only these two values, so
 * confirmations with the same pair are equal and hash alike.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import java.util.UUID

class EnrollmentConfirmation(
    @Suppress("unused")
    val enrollmentId: UUID,
    @Suppress("unused")
    val shippingAddress: Address?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentConfirmation) return false

        if (enrollmentId != other.enrollmentId) return false
        if (shippingAddress != other.shippingAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enrollmentId.hashCode()

        // A null address adds 0, and the constant true adds Boolean's fixed hash 1231, so every
        // hash shifts by the same amount.
        result = 31 * result + (shippingAddress?.hashCode() ?: 0)
        // Terms and conditions are always accepted once a confirmation exists
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        // enrollmentId is a java.util.UUID, so it prints in the standard hyphenated form.
        append("EnrollmentConfirmation(")
        // The id prints as EnrollmentId(value=...) rather than as the raw UUID.
        append("enrollmentId=$enrollmentId, ")
        append("shippingAddress=$shippingAddress, ")
        append("termsAndConditionsAccepted=true)")
    }
}

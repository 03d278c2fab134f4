package com.pribedex.mobile.app.core.domain.enrollment.common.models.contact

import com.pribedex.mobile.app.core.domain.common.Valid

/**
 * All four valid values are typed Any?, so nothing here constrains their contents. Equality
 * compares all five fields.
 */
class ValidEnrollmentContact(
    validGivenName: Any?,
    validFamilyName: Any?,
    validEmail: Any?,
    validPhoneNumber: Any?,
    val optIntoMarketing: Boolean
) {
    @Suppress("unused")
    val validGivenName: Any?
    @Suppress("unused")
    val validFamilyName: Any?
    @Suppress("unused")
    val validEmail: Any?
    @Suppress("unused")
    val validPhoneNumber: Any?

    init {
        this.validGivenName = validGivenName
        this.validFamilyName = validFamilyName
        this.validEmail = validEmail
        this.validPhoneNumber = validPhoneNumber
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidEnrollmentContact) return false

        if (validGivenName != other.validGivenName) return false
        if (validFamilyName != other.validFamilyName) return false
        if (validEmail != other.validEmail) return false
        if (validPhoneNumber != other.validPhoneNumber) return false
        if (optIntoMarketing != other.optIntoMarketing) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() returns 0 for null, so null fields are accepted. For example,
        // all four null with optIntoMarketing false gives 31*0 + 1237 = 1237.
        var result = validGivenName.hashCode()

        result = 31 * result + validFamilyName.hashCode()
        result = 31 * result + validEmail.hashCode()
        result = 31 * result + validPhoneNumber.hashCode()
        result = 31 * result + optIntoMarketing.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("ValidEnrollmentContact(")
        // Each value prints as its Valid wrapper, e.g. Valid(value=...).
        append("validGivenName=$validGivenName, ")
        append("validFamilyName=$validFamilyName, ")
        append("validEmail=$validEmail, ")
        append("validPhoneNumber=$validPhoneNumber, ")
        append("optIntoMarketing=$optIntoMarketing)")
    }
}

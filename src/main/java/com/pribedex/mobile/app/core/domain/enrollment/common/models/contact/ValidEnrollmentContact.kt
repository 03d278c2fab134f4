/*
 * Holds the typed result of contact validation: GivenName, FamilyName and Email values, a parsed
 * libphonenumber PhoneNumber, and the marketing choice. The four typed values arrive as plain
 * constructor parameters and are assigned to read-only properties in the init block. Equality,
 * hashing and toString are written by hand in the shape a data class would generate.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.contact

import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName

/**
 * The four values passed their validators. Equality compares all five fields.
 */
class ValidEnrollmentContact(
    validGivenName: GivenName,
    validFamilyName: FamilyName,
    validEmail: Email,
    validPhoneNumber: Phonenumber.PhoneNumber,
    val optIntoMarketing: Boolean
) {
    /**
     * These properties are declared without initializers, so the init block must assign each one,
     * or the class will not compile.
     */
    @Suppress("unused")
    val validGivenName: GivenName
    @Suppress("unused")
    val validFamilyName: FamilyName
    @Suppress("unused")
    val validEmail: Email
    @Suppress("unused")
    val validPhoneNumber: Phonenumber.PhoneNumber

    /**
     * The parameters share the property names and shadow them, so "this." is needed to reach the
     * properties.
     */
    init {
        this.validGivenName = validGivenName
        this.validFamilyName = validFamilyName
        this.validEmail = validEmail
        this.validPhoneNumber = validPhoneNumber
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference. The
     * phone number uses PhoneNumber's own equals.
     */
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

    /**
     * Folds the same five fields as equals with the usual multiplier of 31, so equal contacts hash
     * alike. The last step adds Boolean's fixed hash, 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = validGivenName.hashCode()

        result = 31 * result + validFamilyName.hashCode()
        result = 31 * result + validEmail.hashCode()
        result = 31 * result + validPhoneNumber.hashCode()
        result = 31 * result + optIntoMarketing.hashCode()
        return result
    }

    /**
     * optIntoMarketing is printed last and closes the parenthesis, so any added field must be
     * appended before it.
     */
    override fun toString(): String = buildString {
        append("ValidEnrollmentContact(")
        // Each value prints through its own toString, e.g. GivenName(value=...).
        append("validGivenName=$validGivenName, ")
        append("validFamilyName=$validFamilyName, ")
        append("validEmail=$validEmail, ")
        append("validPhoneNumber=$validPhoneNumber, ")
        append("optIntoMarketing=$optIntoMarketing)")
    }
}

/*
 * Holds contact details with both names as plain strings, an Email and a parsed libphonenumber
 * PhoneNumber. As a data class, it compares, hashes and copies over all four fields, while
 * toString is written out by hand.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.contact

import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName

/**
 * Both names are String, so toString prints their raw text rather than a wrapper form.
 */
data class EnrollmentContact(
    val givenName: String,
    val familyName: String,
    val email: Email,
    val phoneNumber: Phonenumber.PhoneNumber,
) {
    /**
     * Names print as GivenName(value=...) and FamilyName(value=...). Email and phone use their own
     * toString.
     */
    override fun toString(): String =
        "EnrollmentContact(givenName=" + givenName +
            ", familyName=" + familyName +
            ", email=" + email + ", phoneNumber=" + phoneNumber + ")"
}

/*
 * Carries contact details as entered, with the phone still a PhoneNumberInput rather than a parsed
 * number, plus the marketing opt-in choice. Data-class equality, hashing and copy cover all five
 * fields.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.contact

import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput

data class EnrollmentContactInput(
    val givenName: String,
    val familyName: String,
    val email: Email,
    val phoneNumber: PhoneNumberInput,
    @Suppress("unused")
    val optIntoMarketing: Boolean,
) {
    /**
     * Follows the data-class format. The names print as raw strings, and the other fields print
     * through their own toString.
     */
    override fun toString(): String =
        "EnrollmentContactInput(givenName=" + givenName +
            ", familyName=" + familyName +
            ", email=" + email + ", phoneNumber=" + phoneNumber +
            ", optIntoMarketing=" + optIntoMarketing + ")"
}

package com.pribedex.mobile.app.core.domain.enrollment.verification.models

import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.domain.common.models.email.Email

/**
 * Data about the method used to verify an enrollment.
 */
sealed class EnrollmentVerificationMethodData {

    /**
     * Phone verification method data.
     * @property phoneNumber Phone number to verify.
     */
    data class PhoneMethod(val phoneNumber: Phonenumber.PhoneNumber) : EnrollmentVerificationMethodData()

    /**
     * Email verification method data.
     * @property email Email to verify.
     */
    data class EmailMethod(val email: Email) : EnrollmentVerificationMethodData()
}

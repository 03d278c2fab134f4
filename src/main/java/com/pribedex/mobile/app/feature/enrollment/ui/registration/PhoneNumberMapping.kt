/*
 * Builds a PhoneNumberInput, preferring the given national number and country code over the loaded
 * contact's stored number, and returns null when neither source is available.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.ui.state.LCE
import java.io.Serializable

suspend fun EnrollmentRegistrationViewModel.mapPhoneNumber(
    phoneNumberText: String?,
    countryCode: Int?,
    contactState: LCE<Serializable, EnrollmentContact>,
): PhoneNumberInput? =
    if (phoneNumberText != null && countryCode != null) {
        // Both given parts must be non-null: number text with a null country code is dropped, and
        // both fields then come from the contact.
        PhoneNumberInput(
            nationalPhoneNumberInput = phoneNumberText,
            countryCode = countryCode,
        )
    } else if (contactState is LCE.Content) {
        // Fall back to the phone number stored on the loaded contact
        val contact = contactState.value
        PhoneNumberInput(
            nationalPhoneNumberInput = contact.phoneNumber.nationalNumber.toString(),
            countryCode = contact.phoneNumber.countryCode,
        )
    } else {
        null
    }

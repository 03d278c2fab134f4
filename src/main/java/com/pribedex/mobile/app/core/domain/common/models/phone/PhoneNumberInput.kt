/*
 * Holds a typed national phone number together with its numeric country code.
 */
package com.pribedex.mobile.app.core.domain.common.models.phone

data class PhoneNumberInput(
    val nationalPhoneNumberInput: String,
    val countryCode: Int
)

package com.pribedex.mobile.app.core.data.common.dtos

import com.google.i18n.phonenumbers.Phonenumber

/**
 * A representation of a phone number as its digits in national format.
 */
data class NationalPhoneNumberDigits(val value: Phonenumber.PhoneNumber)

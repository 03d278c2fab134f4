package com.pribedex.mobile.app.core.data.common.dtos

import com.google.i18n.phonenumbers.Phonenumber

/**
 * A representation of a phone number in E.164 format.
 */
data class E164PhoneNumber(val value: Phonenumber.PhoneNumber)

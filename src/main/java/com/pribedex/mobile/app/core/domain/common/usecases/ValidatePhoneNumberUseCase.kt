/*
 * Checks a country code plus national number with libphonenumber and stops at the first failure:
 * blank input, then a parse failure, then a number the library reports as invalid. Each failure
 * becomes a one-element PhoneValidationError list, and success yields the parsed PhoneNumber
 * wrapped in Valid.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import arrow.core.raise.either
import arrow.core.raise.ensure
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneValidationError

object ValidatePhoneNumberUseCase {

    fun validate(input: PhoneNumberInput): Either<NonEmptyList<PhoneValidationError>, Valid<Phonenumber.PhoneNumber>> =
        either {
            // Only the national part is trimmed; countryCode is used as given.
            val validPhoneNumberInput = input.copy(nationalPhoneNumberInput = input.nationalPhoneNumberInput.trim())
            val phoneNumberUtil = PhoneNumberUtil.getInstance()

            // Check for blank numbers
            ensure(validPhoneNumberInput.nationalPhoneNumberInput.isNotBlank()) {
                nonEmptyListOf(PhoneValidationError.PhoneNumberEmptyError())
            }

            // Try parsing the phone number
            val numberProto =
                Either.catch {
                    // Prefixing "+" and passing a null default region makes the library read the
                    // country code from the string itself, e.g. code 44 and "2079460000" give
                    // "+442079460000".
                    phoneNumberUtil.parse(
                        "+" + validPhoneNumberInput.countryCode + validPhoneNumberInput.nationalPhoneNumberInput,
                        null
                    )
                }.mapLeft {
                    nonEmptyListOf(PhoneValidationError.PhoneNumberParseError(it as NumberParseException))
                }.bind()

            // Validate the parsed phone number
            ensure(phoneNumberUtil.isValidNumber(numberProto)) {
                nonEmptyListOf(PhoneValidationError.PhoneNumberInvalidError())
            }

            Valid(numberProto)
        }
    }

/*
 * Converts domain payment details into the API request body and sends it through the remote data
 * source, returning that call's Either. The billing country comes from the postal code. Local
 * converters map the payment type and the card or bank details, and the card expiry is
 * reformatted. Nothing is written locally here.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment.APIBankAccountBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment.APIBillingAddressBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment.APICreditCardBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment.APIPaymentDetailsBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment.ApiPaymentMethod
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.EnrollmentPaymentDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod

internal suspend fun DefaultEnrollmentRepository.submitPaymentRequest(details: EnrollmentPaymentDetails): Either<CallError, Unit> {
    // A US ZIP code means a US address, anything else is treated as Canadian
    val postalCodeRegex = "^\\d{5}(-\\d{4})?$".toRegex()
    val postalCode = details.address.zipOrPostalCode

    // The pattern is anchored at both ends, so the whole value must match: "12345" or "12345-6789"
    // give "US", while "K1A 0B6" or "1234" give "CA".
    val country = if (postalCodeRegex.containsMatchIn(postalCode)) "US" else "CA"

    // street2 is always null, and the zip or postal code is sent unchanged whichever country is
    // chosen.
    val dtoBillingAddress = APIBillingAddressBody(
        street = details.address.streetAddress,
        street2 = null,
        zipCode = details.address.zipOrPostalCode,
        city = details.address.city,
        state = details.address.state,
        country = country
    )

    // The when is exhaustive over both enum entries, so adding a PaymentMethod entry fails
    // compilation until it is mapped here.
    fun PaymentMethod.fromModel(): ApiPaymentMethod = when (this) {
        PaymentMethod.CREDIT_CARD -> ApiPaymentMethod.CREDIT_CARD
        PaymentMethod.BANK_ACCOUNT -> ApiPaymentMethod.BANK_ACCOUNT
    }

    // An expiry that is not exactly four characters throws IllegalArgumentException, which this
    // function does not catch; "0527" becomes "05/27", but "05/27" throws.
    fun CreditCardInformation.fromModel(): APICreditCardBody = with(this) {
        APICreditCardBody(
            cardholder,
            number,
            // Four-character expiry, sent with a slash after the first two characters
            expirationDate.let { if (it.length != 4) throw IllegalArgumentException("Input must be exactly 4 characters"); "${it.substring(0, 2)}/${it.substring(2)}" },
            cvv
        )
    }

    fun BankAccountInformation.fromModel(): APIBankAccountBody = with(this) {
        APIBankAccountBody(
            accountNumber,
            routingNumber,
            confirmAccountNumber,
            confirmRoutingNumber
        )
    }

    // Either detail may be null. Each is converted only when present and sent as null otherwise,
    // whatever the paymentType.
    val creditCardInformationDTO = details.creditCardInfo?.fromModel()
    val bankAccountInformationDTO = details.bankAccountInformation?.fromModel()

    val dtoBody = details.run {
        APIPaymentDetailsBody(
            enrollmentId = enrollmentId.value,
            billingAddress = dtoBillingAddress,
            serviceTypeId = serviceTypeId,
            paymentType = paymentType.fromModel(),
            creditCard = creditCardInformationDTO,
            bankAccount = bankAccountInformationDTO,
            autoPay = autoPay
        )
    }

    // The remote result is returned unchanged; submitPaymentBlock maps its Left to an enrollment
    // error.
    return remoteDataSource.submitPaymentDetails(dtoBody)
}

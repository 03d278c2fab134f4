/*
 * Backs an Android enrollment payment screen: it reads an enrollment id from the saved state and,
 * for each id, loads the offering, the company details and the fleet info as LCE states that start
 * at Loading. The user's credit card, bank account, auto-pay and payment-method choices live in
 * MutableStateFlows that change only through the update functions. These are combined with the
 * button state and the customer totals into the single enrollmentPaymentState the screen reads.
 * The validators report problems as lists of error objects, where an empty list means valid.
 * Billing updates and payment submission each run as a coroutine in viewModelScope.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.feature.enrollment.ui.payment.onNextButtonClicked as submitPayment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import java.util.UUID
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.core.domain.common.usecases.DateExpirationValidationUseCase
import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationError
import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.ValidateBankAccountInformationUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress.EnrollmentPaymentBillingAddressValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress.ValidatePaymentBillingAddressUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails.GetCompanyDetailsUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails.PostCompanyDetailsUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet.GetFleetInfoUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.payment.PostPaymentMethodDetailsUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.GetVehiclesUseCase
import com.pribedex.mobile.app.core.domain.enrollment.offering.usecases.GetEnrollmentOfferingIDUseCase
import com.pribedex.mobile.app.core.domain.enrollment.offering.usecases.GetEnrollmentOfferingUseCase
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.utility.date.toDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// region Model
@HiltViewModel
class EnrollmentPaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @Dispatcher(PrePassDispatchers.IO) internal val dispatcher: CoroutineDispatcher,
    internal val creditCardValidator: CreditCardValidationUseCase,
    internal val bankAccountValidator: ValidateBankAccountInformationUseCase,
    internal val billingAddressValidator: ValidatePaymentBillingAddressUseCase,
    internal val companyDetailsPoster: PostCompanyDetailsUseCase,
    internal val paymentMethodPoster: PostPaymentMethodDetailsUseCase,
    internal val fleetInfoGetter: GetFleetInfoUseCase,
    internal val offeringIdGetter: GetEnrollmentOfferingIDUseCase,
    internal val offeringGetter: GetEnrollmentOfferingUseCase,
    internal val companyDetailsGetter: GetCompanyDetailsUseCase,
    internal val vehiclesGetter: GetVehiclesUseCase,
): ViewModel() {
    /**
     * Emits only once the "enrollmentId" key holds a value, since filterNotNull drops the initial
     * null. A value that is not a UUID still reaches downstream, but as null, so each loader below
     * must handle a null id.
     */
    internal val enrollmentIdFlow = savedStateHandle.getStateFlow<String?>(
        "enrollmentId",
        null
    ).filterNotNull().map {
        // UUID.fromString throws on malformed text; runCatching turns that into null instead of
        // failing the whole flow.
        runCatching { UUID.fromString(it) }.fold(
            onSuccess = { it },
            onFailure = { null }
        )
    }

    // region Loading State Completers
    val offeringState = enrollmentIdFlow.flatMapLatest { enrollmentId ->
        flow {
            // Loading is emitted first for every new id; flatMapLatest cancels the work for the
            // previous id. If the id is null, the early return below leaves the state at Loading.
            emit(LCE.Loading)
            // Only the first result of the id lookup is used. A Left emits Error and yields null,
            // which skips the second call, so the two calls run strictly in order.
            val customerProgramId =
                this@EnrollmentPaymentViewModel
                    .offeringIdGetter(enrollmentId ?: return@flow).first()
                    .fold(
                        ifLeft = { error ->
                            emit(LCE.Error(error))
                            null
                        },
                        ifRight = { customerProgramId -> customerProgramId }
                    )

            // Reached only with a program id; the offering lookup also takes just its first result
            // and maps it to Content or Error.
            customerProgramId?.let {
                emit(
                    this@EnrollmentPaymentViewModel
                        .offeringGetter(customerProgramId = customerProgramId.value).first()
                        .mapLeft { error -> LCE.Error(error) }
                        .fold(
                            ifLeft = { it },
                            ifRight = { LCE.Content(it) },
                        ),
                )
            }
        }
    }
        .flowOn(Dispatchers.Main)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            LCE.Loading,
        )

    /**
     * Unlike offeringState, emitAll keeps forwarding every later result of the company details
     * flow, so the state can change from Content to Error and back while the id stays the same.
     */
    val companyDetailsState = enrollmentIdFlow.flatMapLatest { enrollmentId ->
        flow {
            // Sharing with WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the
            // last collector leaves, so a quick resubscribe does not reload from Loading.
            emit(LCE.Loading)
            emitAll(
                this@EnrollmentPaymentViewModel
                    .companyDetailsGetter(enrollmentId = enrollmentId ?: return@flow)
                    .map { result -> result.mapLeft { companyDetailsError -> LCE.Error(companyDetailsError) }
                    .fold(
                        ifLeft = { it },
                        ifRight = { LCE.Content(it) },
                    ) }
            )
        }
    }
        .flowOn(Dispatchers.Main)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            LCE.Loading,
        )

    /**
     * Follows the same pattern as offeringState, with a single lookup whose first result becomes
     * Content or Error.
     */
    private val fleetState = enrollmentIdFlow.flatMapLatest {
        flow {
            emit(LCE.Loading)
            // In this inner lambda, it is the parsed UUID; a null id leaves the state at Loading.
            it?.let {
                emit(
                    this@EnrollmentPaymentViewModel
                        .fleetInfoGetter(id = it).first()
                        .mapLeft { fleetInfoError -> LCE.Error(fleetInfoError) }
                        .fold(
                            ifLeft = { it },
                            ifRight = { LCE.Content(it) }
                        )
                )
            }
        }
    }
        .flowOn(Dispatchers.Main)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            LCE.Loading
        )
    // endregion

    // region Field State Flows
    private val creditCardInfoFlow =
        MutableStateFlow(CreditCardInformation.EMPTY)
    /**
     * Starts EMPTY and is replaced as a whole by updateBankAccountInformation.
     */
    private val bankAccountInfoFlow =
        MutableStateFlow(BankAccountInformation.EMPTY)
    /**
     * Auto-pay starts unchecked.
     */
    private val autoPayFlow = MutableStateFlow(false)
    /**
     * Kept apart from paymentInformationFlow, so switching the method does not change the stored
     * card or bank details; both sets of entries are kept.
     */
    internal val paymentMethodFlow = MutableStateFlow(PaymentMethod.CREDIT_CARD)

    /**
     * Every source is a StateFlow that always holds a value, so combine emits at once and then
     * again whenever any of the three changes.
     */
    val paymentInformationFlow = combine(
        creditCardInfoFlow,
        bankAccountInfoFlow,
        autoPayFlow,
    ) { creditCardInfo, bankAccountInfo, autoPay ->
        PaymentInformation(
            creditCardInfo = creditCardInfo,
            bankAccountInfo = bankAccountInfo,
            autoPay = autoPay,
        )
    }

    /**
     * The billing address: the company details' address, or Address.EMPTY while they are not
     * loaded.
     */
    internal val fleetFlow: Flow<Address> = EnrollmentAddressFlow(companyDetailsState)
    // endregion

    // region Other State Flows
    internal val buttonsStateFlow = MutableStateFlow(PaymentScreenButtonsState(null, null, null))

    /**
     * preventBackNavFlow returns this same instance, so writers of either name change one shared
     * value.
     */
    internal val processingFlow = MutableStateFlow(false)

    /**
     * Stays EMPTY until the offering id is loaded; vehicles that are not loaded count as none.
     */
    val customerTotalDetailsState: StateFlow<CustomerTotalDetails> =
        combine(
            enrollmentIdFlow.filterNotNull().flatMapLatest { flow { offeringIdFlatMap(this, EnrollmentId(it)) } },
            enrollmentIdFlow.filterNotNull().flatMapLatest { flow { vehiclesFlatMap(this, EnrollmentId(it)) } },
        ) { offeringId, vehicles ->
            CustomerTotalDetailsCombiner(this@EnrollmentPaymentViewModel)(offeringId, vehicles)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            CustomerTotalDetails.EMPTY
        )
    // endregion

    // region Nested Classes
    data class PaymentInformation(
        val creditCardInfo: CreditCardInformation,
        val bankAccountInfo: BankAccountInformation,
        val autoPay: Boolean,
    )
    // endregion

    // region Init
    init {
        // customerTotalDetailsState is declared above init, so it is already initialised here.
        // Collecting it for the whole life of viewModelScope means its WhileSubscribed timeout
        // never stops the upstream.
        viewModelScope.launch {
            // Keeps the customer totals loaded while the view model lives.
            customerTotalDetailsState.collect { }
        }
        // Keeps the Next button state in step with the forms while the view model lives.
        viewModelScope.launch { ButtonStateCollector(this@EnrollmentPaymentViewModel).run() }
    }
    // endregion

    // region State
    /** Combines all nested flows into a single [EnrollmentPaymentState]. */
    val enrollmentPaymentState: StateFlow<EnrollmentPaymentState> = combine(
        fleetFlow,
        paymentInformationFlow,
        paymentMethodFlow,
        buttonsStateFlow,
        customerTotalDetailsState,
    ) { fleet, paymentInformation, paymentMethod, buttonsState, customerTotalDetails ->
        EnrollmentPaymentStateCombiner(this@EnrollmentPaymentViewModel)(
            fleet,
            paymentInformation,
            paymentMethod,
            buttonsState,
            customerTotalDetails,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        EnrollmentPaymentState.EMPTY,
    )
    // endregion

    // region Actions
    /** True while the payment is being submitted: back navigation is blocked and Next loads. */
    internal val preventBackNavFlow get() = processingFlow

    /**
     * StateFlow ignores a value equal to the current one, so setting the same state again triggers
     * no downstream recomputation.
     */
    fun updateAutoPayChecked(checked: Boolean) = autoPayFlow.update { checked }

    /**
     * The new method replaces the old one; the stored card and bank entries stay as they are.
     */
    fun updatePaymentMethodSelection(method: PaymentMethod) = paymentMethodFlow.update { method }

    /**
     * The whole object is replaced, so callers must pass every field, including ones that did not
     * change.
     */
    fun updateCreditCardInformation(information: CreditCardInformation) = creditCardInfoFlow.update { information }

    /**
     * The whole object is replaced, in the same way as the card update above.
     */
    fun updateBankAccountInformation(information: BankAccountInformation) = bankAccountInfoFlow.update { information }

    /**
     * Despite the name, this returns the error list from validateBillingAddress rather than a
     * Boolean; an empty list means the address is acceptable.
     */
    fun areBillingAddressFieldsValid(address: Address) = validateBillingAddress(address)

    /**
     * Each call starts its own coroutine, so rapid repeated calls can overlap. All of them are
     * cancelled when viewModelScope is cleared.
     */
    fun updateCompanyDetailsBillingInformation(address: Address) {
        // The view model and address are handed to UpdateCompanyDetailsBillingInformation, and the
        // resulting object is invoked inside the coroutine.
        viewModelScope.launch { UpdateCompanyDetailsBillingInformation(this@EnrollmentPaymentViewModel, address)() }
    }

    /**
     * submitPayment is an import alias for a function also named onNextButtonClicked in this
     * package. Calling that name directly here would resolve to this member and call itself.
     */
    fun onNextButtonClicked() {
        // The launched job is not kept, so clicks arriving during a submission each start another
        // coroutine.
        viewModelScope.launch { submitPayment() }
    }

    /**
     * copy keeps the other two button fields and only clears the result of the last call back to
     * null.
     */
    fun resetApiCallStatus() = buttonsStateFlow.update { it.copy(didCallSucceed = null) }
    // endregion

    // region Utility Funcs
    fun validateBillingAddress(address: Address): List<EnrollmentPaymentBillingAddressValidationError> {

        // Every check runs, so all missing fields are reported together rather than stopping at
        // the first one.
        val list = mutableListOf<EnrollmentPaymentBillingAddressValidationError>()

        // isBlank treats a value of only spaces as missing.
        if (address.streetAddress.isBlank()) list.add(
            EnrollmentPaymentBillingAddressValidationError.EnrollmentStreetAddressValidationError()
        )
        // Same blank rule for the city.
        if (address.city.isBlank()) list.add(
            EnrollmentPaymentBillingAddressValidationError.EnrollmentCityValidationError()
        )
        // Same blank rule for the state.
        if (address.state.isBlank()) list.add(
            EnrollmentPaymentBillingAddressValidationError.EnrollmentStateValidationError()
        )
        // Only presence is checked for the postal code, not its format or length. An address with
        // all four fields blank yields four errors, in street, city, state, zip order.
        if (address.zipOrPostalCode.isBlank()) list.add(
            EnrollmentPaymentBillingAddressValidationError.EnrollmentZipCodeValidationError()
        )

        // An empty list means the address is valid.
        return list
    }

    /**
     * These validators are extensions on the view model declared in the companion, so they are
     * called with a view model as receiver, for example from inside the class.
     */
    companion object {
        /**
         * Checks the cardholder, the number, the expiry and the CVV in that order and collects
         * every failure rather than stopping at the first, so one card can yield several errors.
         * An empty list means the card passed.
         */
        fun EnrollmentPaymentViewModel.validateCreditCard(
            creditCardInformation: CreditCardInformation,
        ): List<CreditCardValidationError> {
            // Errors are added in the order the checks run and returned as a read-only copy.
            val builder = mutableListOf<CreditCardValidationError>()

            // region Computed fields
            val number = creditCardInformation.number
            // The expiry is expected as four characters: two for the month, then two for the year.
            val expirationDate = creditCardInformation.expirationDate
            // Any text that cannot be read as a month and year becomes null, and the date use case
            // judges the null below.
            val expiration: LocalDate? by lazy {
                try {
                    // Exactly four characters are required, so a value with a separator such as a
                    // slash always gives null.
                    if (expirationDate.count() == 4) {
                        // Only the first two characters are read as the month.
                        val month = expirationDate.take(2).toInt()
                        // The last two characters are added to 2000, so the year can only fall
                        // between 2000 and 2099.
                        val year = 2000 + expirationDate.takeLast(2).toInt()

                        // A month such as 13 or 00 gives null instead of reaching YearMonth.of.
                        if (month !in 1..12) {
                            null
                        } else {
                            // The card counts as valid through the last day of its expiry month.
                            YearMonth.of(year, month).atEndOfMonth()
                        }
                    } else {
                        null
                    }
                } catch (exception: Exception) {
                    null
                }
            }
            // maxYears is null, so no upper limit on the expiry year is passed to the use case.
            // Only a Left result is treated as an error.
            val expirationResult: Either<DateError, *> =
                DateExpirationValidationUseCase.validateExpiration(
                    date = expiration?.toDate(),
                    maxYears = null,
                )
            // endregion

            // region Validation logic
            // Cardholder
            if (creditCardInformation.cardholder.isEmpty()) {
                // isEmpty, not isBlank, is used here, so a cardholder name of only spaces passes.
                builder.add(CreditCardValidationError.BlankNameError())
            }

            // Credit card number
            if (number.isEmpty()) {
                // An empty number reports only this error; the length and checksum checks are
                // skipped.
                builder.add(CreditCardValidationError.BlankNumberError())
            } else {
                // credit card total number
                if (number.count() < 8) {
                    // Length is counted in characters, so any non-digit characters also count
                    // toward the minimum of 8.
                    builder.add(CreditCardValidationError.NumberLengthShortError())
                }
                if (number.count() > 19) {
                    // Both length errors are independent of the checksum, so "1234" yields
                    // NumberLengthShortError and then InvalidNumberError.
                    builder.add(CreditCardValidationError.NumberLengthLongError())
                }

                // Luhn algorithm
                val isValidNumber = try {
                    // Runs the Luhn checksum from the rightmost digit. For "18", reversed as 8,1:
                    // the 8 stays, the 1 doubles to 2, and 8 + 2 = 10 is divisible by 10, so the
                    // number is valid.
                    number.reversed().foldIndexed(0) { index, acc, c ->

                        // normal digits with index 0... even
                        // doubled digits with index 0... odd
                        val newValue = c
                            .toString()
                            .toInt()
                            .let {
                                // Positions 1, 3, 5 and so on from the right are doubled, and a
                                // two-digit product is replaced by its digit sum, so 7 gives 14,
                                // which gives 5.
                                if ((index + 1).rem(2) == 0) {
                                    (2 * it)
                                        .toString()
                                        .sumOf { char -> char.digitToInt() }
                                } else {
                                    // Digits at even positions from the right, including the last
                                    // digit, are added unchanged.
                                    it
                                }
                            }

                        // Any non-digit character makes toInt throw, and the catch below turns
                        // that into an invalid number.
                        acc + newValue
                    }
                        .let { it.rem(10) == 0 }
                } catch (e: NumberFormatException) { false }
                // A failed checksum is reported even when a length error was already added.
                if (!isValidNumber) {
                    builder.add(CreditCardValidationError.InvalidNumberError())
                }
            }

            // Expiration date
            when (expirationResult) {
                is Either.Left -> {
                    // The message of the DateError is passed along with a null second argument.
                    builder.add(
                        CreditCardValidationError
                            .ExpirationDateError(
                            (expirationResult.value as? DateError)?.message,
                                null
                            )
                    )
                }
                else ->{}
            }

            // CVV
            if (creditCardInformation.cvv.isEmpty()) {
                // Only emptiness is checked for the CVV, not its length or whether it holds
                // digits.
                builder.add(CreditCardValidationError.BlankCVVError())
            }
            // endregion

            // result
            return builder.toList()
        }

        /**
         * Validates the account and routing numbers along with their confirmation copies. It
         * reports blank, length and mismatch problems for each pair, in a fixed order. An empty
         * list means the bank details passed.
         */
        fun EnrollmentPaymentViewModel.validateBankAccount(
            bankAccountInformation: BankAccountInformation,
        ): List<EnrollmentPaymentBankAccountValidationError> {

            // Every check runs, so one form can yield several errors at once.
            val list = mutableListOf<EnrollmentPaymentBankAccountValidationError>()

            // Values are compared exactly as entered; nothing is trimmed.
            val accountNumber = bankAccountInformation.accountNumber
            // The routing number is checked the same way as the account number, with its own
            // length range.
            val routingNumber = bankAccountInformation.routingNumber
            // Each confirmation copy gets its own blank and length checks, separate from the check
            // that it matches.
            val confirmAccountNumber = bankAccountInformation.confirmAccountNumber
            // The routing confirmation copy follows the same rules as the account confirmation
            // copy.
            val confirmRoutingNumber = bankAccountInformation.confirmRoutingNumber

            // Account Number
            if (accountNumber.isBlank()) {
                // A blank account number skips the length check.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentBlankAccountNumberError()
                )
            } else if (accountNumber.length !in 3..17) {
                // This error is added both for fewer than 3 and for more than 17 characters.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentAccountNumberLengthShortError()
                )
            }

            // Confirm account number
            if (confirmAccountNumber.isBlank()) {
                // A blank confirmation copy skips its length check.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentBlankConfirmAccountNumberError()
                )
            } else if (confirmAccountNumber.length !in 3..17) {
                // The same 3 to 17 range applies to the confirmation copy.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentConfirmAccountNumberLengthShortError()
                )
            }

            // compare account numbers
            if (
                accountNumber.isBlank() ||
                    (confirmAccountNumber.isBlank()) ||
                        (accountNumber != confirmAccountNumber)
            ) {
                // Also added when either value is blank, so an empty account number gives both a
                // blank error and this one. "12345" against "12346" gives only this error.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentConfirmAccountNumberNeedsToMatchError()
                )
            }

            // Routing number
            if (routingNumber.isBlank()) {
                // A blank routing number skips the length check.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentBlankRoutingNumberError()
                )
            } else if (routingNumber.length !in 8..9) {
                // Only lengths of 8 or 9 are accepted; anything else, longer or shorter, adds this
                // error.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentRoutingNumberLengthShortError()
                )
            }

            // Confirm routing number
            if (confirmRoutingNumber.isBlank()) {
                // A blank confirmation copy skips its length check.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentBlankConfirmRoutingNumberError()
                )
            } else if (confirmRoutingNumber.length !in 8..9) {
                // The same 8 to 9 range applies to the routing confirmation copy.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentConfirmRoutingNumberLengthShortError()
                )
            }

            // compare routing numbers
            if (
                routingNumber.isBlank() ||
                (confirmRoutingNumber.isBlank()) ||
                (routingNumber != confirmRoutingNumber)
            ) {
                // As with the account numbers, a blank on either side also counts as a mismatch.
                list.add(
                    EnrollmentPaymentBankAccountValidationError
                        .EnrollmentConfirmRoutingNumberNeedsToMatchError()
                )
            }

            // Errors appear in a fixed order: account, account confirmation, account match,
            // routing, routing confirmation, routing match.
            return list
        }
    }
    // endregion
}
//endregion

/*
 * Drives the enrollment confirmation screen. It reads the enrollment id from saved navigation
 * state and, for each id, loads company details, contact, offering id, vehicles and AutoPay as LCE
 * state flows. The offering id, vehicles and contact are combined into price totals. Those totals,
 * the billing address built from company details, the user's shipping choice, the EULA flag and
 * the submission state then merge into one screen state. submitEnrollmentConfirmation reads that
 * state, refuses PO box shipping addresses, saves EULA acceptance and only then completes the
 * enrollment, reporting progress through submissionState.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel

import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.shipping.EnrollmentConfirmationShippingAddressValidationError
import kotlinx.coroutines.flow.update
import arrow.core.right
import arrow.core.left
import kotlinx.coroutines.flow.mapNotNull
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.shipping.ValidateConfirmationShippingAddressUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails.GetCompanyDetailsUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.confirmation.CompleteEnrollmentConfirmationUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.confirmation.GetAutoPayUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.registration.GetEnrollmentContactUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.GetVehiclesUseCase
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.enrollment.offering.usecases.GetEnrollmentOfferingIDUseCase
import com.pribedex.mobile.app.core.domain.enrollment.offering.usecases.GetEnrollmentOfferingUseCase
import com.pribedex.mobile.app.core.domain.user.usecases.SaveEulaAcceptanceUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.UUID
import kotlin.text.Regex
import org.joda.money.BigMoney

/**
 * Hilt supplies the saved state handle, the IO dispatcher used for clearing preferences and for
 * submission, and the use cases. Every derived flow is started in viewModelScope, so each one is
 * cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class EnrollmentConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    private val completeEnrollmentConfirmationUseCase: CompleteEnrollmentConfirmationUseCase,
    private val getEnrollmentContactUseCase: GetEnrollmentContactUseCase,
    private val getEnrollmentOfferingIdUseCase: GetEnrollmentOfferingIDUseCase,
    private val getEnrollmentOfferingUseCase: GetEnrollmentOfferingUseCase,
    private val getCompanyDetailsUseCase: GetCompanyDetailsUseCase,
    private val getVehiclesUseCase: GetVehiclesUseCase,
    private val validateShippingAddressUseCase: ValidateConfirmationShippingAddressUseCase,
    private val saveEulaAcceptanceUseCase: SaveEulaAcceptanceUseCase,
    private val getAutoPayUseCase: GetAutoPayUseCase,
    private val enrollmentUserPreferences: EnrollmentUserPreferencesRepository,
) : ViewModel() {

    /**
     * Emits nothing until the "enrollmentId" key holds a non-null string, then parses it as a
     * UUID. A malformed string makes UUID.fromString throw IllegalArgumentException in every flow
     * built on this one.
     */
    private val enrollmentIdFlow: Flow<EnrollmentId> = savedStateHandle
        .getStateFlow<String?>("enrollmentId", null)
        .filterNotNull()
        .map { EnrollmentId(UUID.fromString(it)) }

    /**
     * The fold keeps errors as Left, wraps non-null details as Right and drops null successes. A
     * null result therefore emits nothing, and the state keeps its previous value, which is
     * Loading at first. flatMapLatest cancels the load for an older id when a new id arrives.
     * WhileSubscribed(5_000) keeps the load running for five seconds after the last collector
     * leaves.
     */
    private val companyDetailsState = enrollmentIdFlow.flatMapLatest { enrollmentIdValue ->
        getCompanyDetailsUseCase(enrollmentIdValue.value).mapNotNull { r -> r.fold({ it.left() }, { it?.right() }) }.toLCEFlow()
    }.flowOn(Dispatchers.Main).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LCE.Loading,
    )

    /**
     * Reloads the contact for each new enrollment id; its content becomes the contact inside
     * customerTotalDetailsState.
     */
    private val getContactState = enrollmentIdFlow.flatMapLatest {
        getEnrollmentContactUseCase(it.value).toLCEFlow()
    }.flowOn(Dispatchers.Main).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LCE.Loading,
    )

    /**
     * Uses the same null-dropping fold as the company details. Until this holds content,
     * customerTotalDetailsState stays EMPTY.
     */
    private val enrollmentOfferingIdState: StateFlow<LCE<EnrollmentError, EnrollmentOfferingId>> =
        enrollmentIdFlow.flatMapLatest {
            getEnrollmentOfferingIdUseCase(it.value).mapNotNull { r -> r.fold({ it.left() }, { it?.right() }) }.toLCEFlow()
        }.flowOn(Dispatchers.Main).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = LCE.Loading,
        )

    /**
     * Only the size of the vehicle list is used below, as the price multiplier.
     */
    private val vehiclesState: StateFlow<LCE<EnrollmentError, EnrollmentYourVehicles>> = enrollmentIdFlow.flatMapLatest {
        getVehiclesUseCase(it.value).mapNotNull { r -> r.fold({ it.left() }, { it?.right() }) }.toLCEFlow()
    }.flowOn(Dispatchers.Main).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LCE.Loading,
    )

    /**
     * updateShippingAddress and updateShippingAddressChoice each change one field through update
     * and keep the other field as it was.
     */
    val shippingAddressOption: MutableStateFlow<ConfirmationShippingAddressOption> =
        MutableStateFlow(ConfirmationShippingAddressOption.DEFAULT)

    /**
     * Recomputed whenever any of the three sources emits. Each run fetches the offering again and
     * uses only its first result.
     */
    val customerTotalDetailsState: StateFlow<CustomerTotalDetails> = combine(
        enrollmentOfferingIdState,
        vehiclesState,
        getContactState,
    ) { enrollmentOfferingIdLCE, vehiclesLCE, contactLCE ->
        val enrollmentOfferingId = enrollmentOfferingIdLCE.contentOrNull()
        // Returns EMPTY while the offering id is loading or failed, even if vehicles and contact
        // are already loaded.
        val enrollmentOfferingIdValue = enrollmentOfferingId?.value ?: return@combine CustomerTotalDetails.EMPTY

        // Vehicles that are still loading or failed count as 0, which gives a zero total below.
        val vehicleCount = vehiclesLCE.contentOrNull()?.vehicles?.size ?: 0
        val contact = contactLCE.contentOrNull()

        // Any exception from the offering lookup or the price arithmetic yields EMPTY instead of
        // ending the flow.
        try {
            val offeringResult = getEnrollmentOfferingUseCase(enrollmentOfferingIdValue)
                .firstOrNull()
            // firstOrNull gives null when the offering flow completes without emitting, and that
            // case is handled like an error.
            when (offeringResult) {
                is Either.Right -> {
                    val offering = offeringResult.value
                    val perVehiclePrice = offering.price
                    val multiplier = vehicleCount.toDouble()
                    // Exactly one vehicle returns the price object itself. For example, 10.00 USD
                    // with 3 vehicles multiplies by BigDecimal 3.0 and gives 30.000 USD, because
                    // BigDecimal multiplication adds the scales. Zero vehicles gives a zero total.
                    val totalPrice = if (multiplier == 1.0) perVehiclePrice
                    else BigMoney.of(perVehiclePrice.currencyUnit, perVehiclePrice.amount.multiply(BigDecimal.valueOf(multiplier)))
                    CustomerTotalDetails(
                        vehicleCount = vehicleCount,
                        offeringPrice = perVehiclePrice,
                        total = totalPrice,
                        offeringID = enrollmentOfferingId,
                        contact = contact,
                    )
                }
                is Either.Left -> CustomerTotalDetails.EMPTY
                null -> CustomerTotalDetails.EMPTY
            }
        } catch (e: Exception) {
            CustomerTotalDetails.EMPTY
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = CustomerTotalDetails.EMPTY,
    )

    /**
     * null means nothing has been submitted yet. submitEnrollmentConfirmation sets Loading, then
     * an Error or the completion result, and the screen reads this value as enrollButtonState.
     */
    val submissionState: MutableStateFlow<LCE<EnrollmentConfirmationError, Unit>?> =
        MutableStateFlow(null)

    /**
     * Set to true only when a submission is refused for a PO box shipping address, and passed to
     * the screen as shouldShowPoBoxModal.
     */
    val eulaAccepted = MutableStateFlow(false)

    /**
     * Any emission from the five sources rebuilds the whole screen state. The shipping address
     * always takes its company name from the billing address, and termsValidationError is always
     * null here.
     */
    val enrollmentConfirmationState: StateFlow<EnrollmentConfirmationState> = combine(
        // Billing address derived from the company details
        companyDetailsState.map {
            // isAPOBox is true when the street matches a post office box pattern, ignoring case,
            // such as "P.O. Box 12" or "Box 5". Missing company details give Address.EMPTY.
            it.contentOrNull()?.let { companyDetails ->
                Address(
                    companyName = companyDetails.companyName,
                    streetAddress = companyDetails.streetAddress,
                    city = companyDetails.city,
                    state = companyDetails.state,
                    zipOrPostalCode = companyDetails.zipCode,
                    isAPOBox = Regex("(?i)\\b(?:(?:p|post)[-.\\s]*(?:o|off|office)?[-.\\s]*(?:b|box|bin)|box)\\b(?:[-.\\s]*(?:#|n|num|number))?\\s*\\d+")
                        .containsMatchIn(companyDetails.streetAddress),
                )
            } ?: Address.EMPTY
        },
        shippingAddressOption,
        customerTotalDetailsState,
        submissionState,
        eulaAccepted,
    ) { billingAddress, shippingAddressOption, customerTotalDetails, submissionState, eulaAccepted ->
        EnrollmentConfirmationState(
            billingAddress = billingAddress,
            shippingAddress = shippingAddressOption.shippingAddress.copy(companyName = billingAddress.companyName),
            customerDetails = customerTotalDetails,
            isUsingShippingAddress = shippingAddressOption.isUsingShippingAddress,
            shouldShowPoBoxModal = eulaAccepted,
            termsValidationError = null,
            enrollButtonState = submissionState,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = EnrollmentConfirmationState.DEFAULT,
    )

    // ── AutoPay enrollment state ───────────────────────────────────────────────

    /**
     * AutoPay state for the current enrollment, loaded through [getAutoPayUseCase].
     */
    val autoPayState = enrollmentIdFlow.flatMapLatest {
        // Restarts the AutoPay load for each new enrollment id and shows Loading until its first
        // result.
        getAutoPayUseCase(it.value).toLCEFlow()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LCE.Loading,
    )

    /**
     * Suspends the caller while the enrollment preferences are cleared on the IO dispatcher.
     */
    suspend fun clearAllEnrollment() {
        withContext(dispatcher) {
            enrollmentUserPreferences.clearEnrollment()
        }
    }

    /**
     * Replaces only the address. The isAPOBox flag of the passed address is what the PO box check
     * in submitEnrollmentConfirmation reads.
     */
    fun updateShippingAddress(address: Address) = shippingAddressOption.update { it.copy(shippingAddress = address) }

    /**
     * When false, the submitted confirmation carries no shipping address and the PO box check is
     * skipped.
     */
    fun updateShippingAddressChoice(isUsingShippingAddress: Boolean) =
        shippingAddressOption.update { it.copy(isUsingShippingAddress = isUsingShippingAddress) }

    /** Every blank field of the shipping address; an empty list means it can be used. */
    fun getShippingAddressValidationErrors(address: Address) = buildList<EnrollmentConfirmationShippingAddressValidationError> {
        // Whitespace-only fields count as blank. Errors come in street, city, state, zip order,
        // one for each blank field.
        if (address.streetAddress.isBlank()) add(EnrollmentConfirmationShippingAddressValidationError.EnrollmentStreetAddressValidationError())
        if (address.city.isBlank()) add(EnrollmentConfirmationShippingAddressValidationError.EnrollmentCityValidationError())
        if (address.state.isBlank()) add(EnrollmentConfirmationShippingAddressValidationError.EnrollmentStateValidationError())
        if (address.zipOrPostalCode.isBlank()) add(EnrollmentConfirmationShippingAddressValidationError.EnrollmentZipCodeValidationError())
    }

    /**
     * Runs on the IO dispatcher in viewModelScope. Each call starts its own submission, and all of
     * them write the same submissionState.
     */
    fun submitEnrollmentConfirmation() {
        viewModelScope.launch(dispatcher) {
            submissionState.value = LCE.Loading

            // Suspends until saved state holds a parsable enrollment id.
            val enrollmentId = enrollmentIdFlow.firstOrNull()?.value ?: run {
                submissionState.value = LCE.Error(
                    EnrollmentConfirmationError.EnrollmentConfirmationCommonError(
                        cause = CommonError.UnknownError("Enrollment ID unavailable"),
                    ),
                )
                return@launch
            }

            // firstOrNull on a StateFlow returns its current value at once, so the checks below
            // use whatever screen state was last combined.
            val enrollmentConfirmationState = enrollmentConfirmationState.firstOrNull() ?: run {
                submissionState.value = LCE.Error(
                    EnrollmentConfirmationError.EnrollmentConfirmationCommonError(
                        cause = CommonError.UnknownError("Enrollment ID unavailable"),
                    ),
                )
                return@launch
            }

            // A PO box is refused only when a separate shipping address was chosen. Setting
            // eulaAccepted to true makes the screen state show the PO box modal.
            if (enrollmentConfirmationState.isUsingShippingAddress && enrollmentConfirmationState.shippingAddress.isAPOBox) {
                submissionState.value = LCE.Error(
                    EnrollmentConfirmationError.EnrollmentConfirmationCommonError(
                        cause = CommonError.UnknownError("Shipping Address IS a PO BOX"),
                    ),
                )
                eulaAccepted.value = true
                return@launch
            }

            // When no separate shipping address was chosen, the confirmation carries null for it.
            val confirmation = EnrollmentConfirmation(
                enrollmentId = enrollmentId,
                shippingAddress = if (!enrollmentConfirmationState.isUsingShippingAddress) {
                    null
                } else {
                    enrollmentConfirmationState.shippingAddress
                },
            )

            // A cold flow, so the EULA acceptance is saved only when the chain below is collected.
            val saveEulaAcceptanceFlow = flow {
                val currentEulaVersion =
                    AppVersion("3.41.1")
                emit(saveEulaAcceptanceUseCase(currentEulaVersion))
            }

            // flatMapConcat lets the enrollment complete only after the EULA save returns Right. A
            // failed save is wrapped as a common error, and the completion use case is not called.
            // firstOrNull takes the single LCE that is emitted.
            submissionState.value = saveEulaAcceptanceFlow
                .flatMapConcat { saveEula ->
                    flow {
                        when (saveEula) {
                            is Either.Right -> {
                                val result =
                                    completeEnrollmentConfirmationUseCase(confirmation)
                                emit(result.toLCE())
                            }

                            is Either.Left -> {
                                emit(
                                    saveEula.mapLeft {
                                        EnrollmentConfirmationError.EnrollmentConfirmationCommonError(
                                            cause = it,
                                        )
                                    }.toLCE(),
                                )
                            }
                        }
                    }
                }
                .firstOrNull()
        }
    }
}

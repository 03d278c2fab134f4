/*
 * Backs the enrollment company-details screen by turning saved state and repository data into
 * state flows that the UI and the validation read. The enrollment id and five address fields come
 * from SavedStateHandle keys, and saveCompanyDetails writes those same keys back, so edits reach
 * companyDetailsFlow through the handle. Fleet info is loaded per enrollment id, and the IFTA list
 * is fetched only when that fleet is a DOT owner. Validation errors are recomputed whenever the
 * address, the fleet info or the single current IFTA value changes. The addNewIfta and
 * postCompanyDetails extensions write iftaDetailsFlow and loadingStateFlow directly.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import arrow.core.right
import arrow.core.left
import kotlinx.coroutines.flow.mapNotNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentCompanyDetailsRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetailsValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails.PostCompanyDetailsUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails.ValidateCompanyDetailsFilledOutUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails.ValidateIftaFormFilledOutUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet.GetFleetInfoUseCase
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.domain.enrollment.dot.usecases.AddIftaUseCase
import com.pribedex.mobile.app.core.domain.enrollment.dot.usecases.GetIftasByEnrollmentIdUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class EnrollmentCompanyDetailsViewModel @Inject constructor(
    internal val handle: SavedStateHandle,
    private val getFleetInfoUseCase: GetFleetInfoUseCase,
    internal val postCompanyDetailsUseCase: PostCompanyDetailsUseCase,
    private val validateIftaFormFilledOutUseCase: ValidateIftaFormFilledOutUseCase,
    private val validateCompanyDetailsFilledOutUseCase: ValidateCompanyDetailsFilledOutUseCase,
    private val getIftasByEnrollmentIdUseCase: GetIftasByEnrollmentIdUseCase,
    internal val addIftaUseCase: AddIftaUseCase,
) : ViewModel() {

    /**
     * Emits nothing until the "enrollmentId" key holds a non-null string, so callers of first()
     * suspend until then. UUID.fromString throws IllegalArgumentException on a malformed value.
     */
    internal val enrollmentIdFlow: Flow<EnrollmentId> =
        handle.getStateFlow<String?>("enrollmentId", null)
            .filterNotNull()
            .map { EnrollmentId(UUID.fromString(it)) }

    /**
     * Each field defaults to an empty string, and its key must match the keys written in
     * saveCompanyDetails and postCompanyDetails.
     */
    private val companyNameFlow = handle.getStateFlow("enrollment_company_name", "")
    private val streetAddressFlow = handle.getStateFlow("enrollment_street_address", "")
    private val cityFlow = handle.getStateFlow("enrollment_city", "")
    private val stateFlow = handle.getStateFlow("enrollment_state", "")
    private val zipCodeFlow = handle.getStateFlow("enrollment_zip_code", "")

    /**
     * Starts as IftaDetails.EMPTY, which the validation below treats as "no IFTA given".
     */
    internal val iftaDetailsFlow = MutableStateFlow(IftaDetails.EMPTY)

    /**
     * A null value means no post has been attempted yet. postCompanyDetails sets this to Loading,
     * then to an Error or to the post result.
     */
    internal val loadingStateFlow = MutableStateFlow<LCE<EnrollmentCompanyDetailsRegistrationError, Unit>?>(null)
    val sharedLoadingState = loadingStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null,
    )

    /**
     * flatMapLatest drops the previous fleet load when the enrollment id changes. In the fold, a
     * successful but null info maps to null and is dropped by mapNotNull, so the state stays
     * Loading until real info or an error arrives.
     */
    internal val fleetInfoFlow = enrollmentIdFlow
        .flatMapLatest { enrollmentId ->
            getFleetInfoUseCase(enrollmentId.value)
                .mapNotNull { result -> result.fold({ it.left() }, { info -> info?.right() }) }
                .toLCEFlow()
        }
        .flowOn(Dispatchers.Main)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = LCE.Loading,
        )

    /**
     * Re-evaluated whenever the fleet state or the enrollment id emits. Any fleet state without
     * DOT-owner content yields an empty list instead of a repository query.
     */
    internal val iftasFlow = fleetInfoFlow
        .combine(enrollmentIdFlow) { fleetInfo, enrollmentId ->
            fleetInfo to enrollmentId
        }.flatMapLatest { (fleetInfo, enrollmentId) ->
            if (fleetInfo.contentOrNull()?.isDotOwner == true) {
                // filterNotNull skips null emissions from the repository, so Loading persists
                // until a list arrives.
                getIftasByEnrollmentIdUseCase.enrollmentDotRepository
                    .getIftasByEnrollmentId(enrollmentId.value)
                    .filterNotNull()
                    .toLCEFlow()
            } else {
                flow {
                    emit(LCE.Content<List<IftaDetails>>(listOf()))
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = LCE.Loading,
        )

    /**
     * Rebuilds the details object whenever any of the five saved fields changes, and holds
     * EnrollmentCompanyDetails.EMPTY until the first combination arrives.
     */
    internal val companyDetailsFlow =
        combine(
            companyNameFlow,
            streetAddressFlow,
            cityFlow,
            stateFlow,
            zipCodeFlow,
        ) { companyName, streetAddress, city, state, zipCode ->
            EnrollmentCompanyDetails(
                companyName = companyName,
                streetAddress = streetAddress,
                city = city,
                state = state,
                zipCode = zipCode,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = EnrollmentCompanyDetails.EMPTY,
        )

    /**
     * Because of the empty initial value, no errors show before the upstream flows emit.
     */
    internal val companyDetailsValidationErrorsFlow =
        combine(
            companyDetailsFlow,
            fleetInfoFlow,
            iftaDetailsFlow,
            ::validateCompanyDetails
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = listOf(),
        )

    /**
     * Delegates to the use case without touching any flow, so checking a draft IFTA form leaves
     * iftaDetailsFlow unchanged.
     */
    fun areIftaDetailsProvidedValid(iftaDetails: IftaDetails) = validateIftaFormFilledOutUseCase(iftaDetails)

    /**
     * Writing through the handle updates the corresponding getStateFlow flows, so
     * companyDetailsFlow and the validation errors follow automatically.
     */
    fun saveCompanyDetails(companyDetails: EnrollmentCompanyDetails) {
        handle["enrollment_company_name"] = companyDetails.companyName
        handle["enrollment_street_address"] = companyDetails.streetAddress
        handle["enrollment_city"] = companyDetails.city
        handle["enrollment_state"] = companyDetails.state
        handle["enrollment_zip_code"] = companyDetails.zipCode
    }

    /**
     * Errors are added in check order. For example, a DOT-owning interstate fleet with a blank
     * name, a filled street, a blank city, state and zip, and EMPTY IFTA yields City, State,
     * ZipCode and then Ifta, and no name error.
     */
    private fun validateCompanyDetails(
        companyDetails: EnrollmentCompanyDetails,
        fleetInfo: LCE<EnrollmentError, EnrollmentFleetInformation>,
        iftaDetails: IftaDetails,
    ): List<EnrollmentCompanyDetailsValidationError> {
        // Without fleet content, whether Loading or Error, there is nothing to validate against,
        // so the list is empty.
        val fleetInformation =
            fleetInfo.contentOrNull() ?: return listOf()

        val validationErrors =
            mutableListOf<EnrollmentCompanyDetailsValidationError>()

        // A company name is required only from fleets that are not DOT owners.
        if (!fleetInformation.isDotOwner &&
            companyDetails.companyName.isBlank()
        ) {
            validationErrors.add(EnrollmentCompanyDetailsValidationError.EnrollmentCompanyNameValidationError())
        }
        if (companyDetails.streetAddress.isBlank()) {
            validationErrors.add(EnrollmentCompanyDetailsValidationError.EnrollmentStreetAddressValidationError())
        }
        if (companyDetails.city.isBlank()) {
            validationErrors.add(EnrollmentCompanyDetailsValidationError.EnrollmentCityValidationError())
        }
        if (companyDetails.state.isBlank()) {
            validationErrors.add(EnrollmentCompanyDetailsValidationError.EnrollmentStateValidationError())
        }
        if (companyDetails.zipCode.isBlank()) {
            validationErrors.add(EnrollmentCompanyDetailsValidationError.EnrollmentZipCodeValidationError())
        }
        // The IFTA error applies only to interstate fleets whose current details still equal EMPTY
        // and are not marked manually added.
        if (fleetInformation.travelType == EnrollmentFleetTravelTypes.INTERSTATE &&
            iftaDetails == IftaDetails.EMPTY
        ) {
            if (!iftaDetails.manuallyAdded) {
                validationErrors.add(EnrollmentCompanyDetailsValidationError.EnrollmentIftaValidationError())
            }
        }

        return validationErrors
    }
}

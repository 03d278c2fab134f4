/*
 * Builds the enrollment registration form state from saved edits, the stored contact and
 * validation results. The user's edits are written to SavedStateHandle keys. Each field combines
 * its edit with the contact loaded for the current enrollment id, and the typed value wins once
 * one exists. formFieldState pairs each field value with its local validator and with the field's
 * share of the remote errors from the last failed submit. The fields, the opt-in flag, the
 * enrollment id, the offering and submitAttempt are merged into the single exposed state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.common.usecases.ValidateEmailUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidateFamilyNameUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidateGivenNameUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidatePhoneNumberUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactEmailValidationError.EnrollmentContactEmailLocalValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.CreateOrUpdateEnrollmentUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.registration.GetEnrollmentContactUseCase
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class EnrollmentRegistrationViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    internal val validateGivenNameUseCase: ValidateGivenNameUseCase,
    internal val validateFamilyNameUseCase: ValidateFamilyNameUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    internal val validatePhoneNumberUseCase: ValidatePhoneNumberUseCase,
    internal val createOrUpdateEnrollmentUseCase: CreateOrUpdateEnrollmentUseCase,
    internal val getEnrollmentContactUseCase: GetEnrollmentContactUseCase,
    private val enrollmentUserPreferencesRepository: EnrollmentUserPreferencesRepository,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    // The saved navigation argument wins over the enrollment stored in the preferences.
    internal val enrollmentId: StateFlow<EnrollmentId?> = combine(
        savedStateHandle.getStateFlow<String?>("enrollmentId", null),
        enrollmentUserPreferencesRepository.currentEnrollment
    ) { savedId, currentId ->
        mapEnrollmentId(savedId, currentId)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Resolves the offering from the saved argument and the stored selection through
     * SelectedEnrollmentOfferingResolver, and stays null until the first combined emission.
     */
    private val selectedEnrollmentOffering = combine(
        savedStateHandle.getStateFlow<UUID?>("selected_enrollment_offering", null),
        enrollmentUserPreferencesRepository.selectedOffering
    ) { savedOffering, selectedOffering ->
        SelectedEnrollmentOfferingResolver()(savedOffering, selectedOffering)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * flatMapLatest cancels the previous loader whenever enrollmentId changes, so a new id always
     * replaces an older load in progress. The id is passed on as is, including null. Loading runs
     * on the injected IO dispatcher, and the flow starts as LCE.Loading.
     */
    private val _contact =
        enrollmentId.flatMapLatest {
            // The loader is given this flow's collector, so whatever it emits becomes the value of
            // _contact.
            flow { EnrollmentContactLoader(this@EnrollmentRegistrationViewModel)(this, it) }
        }.flowOn(dispatcher).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            LCE.Loading
        )

    /**
     * Stays null until a submit is attempted; then Loading and the outcome of the create request.
     */
    internal val submitAttempt = MutableStateFlow<LCE<EnrollmentRegistrationError, EnrollmentId>?>(null)

    /**
     * The contact errors of the last failed create request. Each field shows only its own.
     */
    private val remoteContactErrors =
        EnrollmentValidationErrorsFlow(RegistrationErrorFlow(submitAttempt.filterNotNull())).filterNotNull()

    /**
     * Null means the user has not typed into this field yet, so the value falls back to the loaded
     * contact.
     */
    private val _givenName = savedStateHandle.getStateFlow<String?>("enrollment_contact_given_name", null)

    /**
     * Arguments are the field value flow, this field's remote errors and a local validator run on
     * each value.
     */
    private val givenNameField = formFieldState(
        combine(_givenName, _contact) { field, contact -> mapGivenName(field, contact) },
        GivenNameValidationErrorsFlow(remoteContactErrors).filterNotNull(),
    ) {
        // Local validation of the current given name value.
        validateGivenName(it)
    }

    private val _familyName = savedStateHandle.getStateFlow<String?>("enrollment_contact_family_name", null)

    /**
     * Built the same way as the given name field, with family name mapping and validation.
     */
    private val familyNameField = formFieldState(
        combine(_familyName, _contact) { field, contact -> mapFamilyName(field, contact) },
        FamilyNameValidationErrorsFlow(remoteContactErrors).filterNotNull(),
    ) {
        validateFamilyName(it)
    }

    private val _email = savedStateHandle.getStateFlow<String?>("enrollment_contact_email", null)

    /**
     * Built like the other fields, but the value is mapped inline here.
     */
    private val emailField = formFieldState(
        combine(_email, _contact) { field, contact ->
            when {
                // Text the user has typed always wins, even when the contact has loaded since.
                field != null -> Email(field)
                // With no typed text, the loaded email is used only when the contact is Content.
                // While it is Loading or failed, the value is null.
                contact is LCE.Content -> contact.value.email
                else -> null
            }
        },
        EmailValidationErrorsFlow(remoteContactErrors).filterNotNull(),
    ) {
        // mapLeft changes only the failure side. Each local error in the list is wrapped in
        // EnrollmentContactEmailLocalValidationError so local and remote email errors share one
        // type.
        validateEmailUseCase(it).mapLeft { error -> error.map { EnrollmentContactEmailLocalValidationError(it) } }
    }

    /**
     * The phone number is kept as the national input plus a separate country code under two keys,
     * and onPhoneNumberChange writes both.
     */
    private val _phoneNumber = savedStateHandle.getStateFlow<String?>("enrollment_contact_phone_number", null)
    private val _countryCode = savedStateHandle.getStateFlow<Int?>("enrollment_contact_phone_number_country_code", null)

    /**
     * mapPhoneNumber gets the typed number, the country code and the loaded contact.
     */
    private val phoneNumberField = formFieldState(
        combine(_phoneNumber, _countryCode, _contact) { phoneNumber, countryCode, contact ->
            mapPhoneNumber(phoneNumber, countryCode, contact)
        },
        PhoneNumberValidationErrorsFlow(remoteContactErrors).filterNotNull(),
    ) {
        // Validation goes through PhoneNumberFieldValidator, which is given this view model.
        PhoneNumberFieldValidator(this)(it)
    }

    /**
     * The opt-in flag defaults to false when nothing has been saved under its key.
     */
    private val contact =
        combine(
            givenNameField,
            familyNameField,
            emailField,
            phoneNumberField,
            savedStateHandle.getStateFlow("enrollment_contact_opt_into_marketing", false)
        ) { givenName, familyName, email, phoneNumber, optIntoMarketing ->
            EnrollmentRegistrationContactViewModelState(
                givenName,
                familyName,
                email,
                phoneNumber,
                optIntoMarketing
            )
        }

    /**
     * Until the first subscriber collects, state is INITIAL. WhileSubscribed(5_000) keeps the
     * upstream flows running for 5 seconds after the last subscriber leaves, so a quick
     * resubscribe does not restart the contact load.
     */
    val state = combine(
        enrollmentId,
        selectedEnrollmentOffering,
        contact,
        submitAttempt
    ) { enrollmentId, selectedEnrollmentOffering, contactState, attempt ->
        EnrollmentRegistrationViewModelState(
            enrollmentId,
            selectedEnrollmentOffering,
            contactState,
            attempt
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), EnrollmentRegistrationViewModelState.INITIAL)

    /**
     * Writing the key makes _givenName emit, which re-runs the field combine and its validation.
     * The edit is kept in the saved state.
     */
    fun onGivenNameChange(givenName: GivenName) {
        savedStateHandle["enrollment_contact_given_name"] = givenName.value
    }

    fun onFamilyNameChange(familyName: FamilyName) {
        savedStateHandle["enrollment_contact_family_name"] = familyName.value
    }

    fun onEmailChange(email: Email) {
        savedStateHandle["enrollment_contact_email"] = email.value
    }

    /**
     * The national input and the country code are written one after the other, so collectors see
     * the new number before the matching country code.
     */
    fun onPhoneNumberChange(phoneNumber: PhoneNumberInput) {
        savedStateHandle["enrollment_contact_phone_number"] = phoneNumber.nationalPhoneNumberInput
        savedStateHandle["enrollment_contact_phone_number_country_code"] = phoneNumber.countryCode
    }

    /**
     * Stored in the saved state and read back by the contact combine.
     */
    fun updateDidUserOptIn(optIntoMarketing: Boolean) {
        savedStateHandle["enrollment_contact_opt_into_marketing"] = optIntoMarketing
    }

    /**
     * The write runs on the IO dispatcher without waiting for it. A new value stored in the
     * preferences feeds currentEnrollment and so the enrollmentId combine.
     */
    internal fun updateCurrentEnrollment(enrollmentId: UUID) {
        viewModelScope.launch(dispatcher) {
            enrollmentUserPreferencesRepository.saveCurrentEnrollment(enrollmentId)
        }
    }

    /**
     * Each call starts its own coroutine in viewModelScope, and that coroutine runs
     * runCreateEnrollment.
     */
    fun onCreateEnrollment() {
        viewModelScope.launch {
            runCreateEnrollment()
        }
    }
}

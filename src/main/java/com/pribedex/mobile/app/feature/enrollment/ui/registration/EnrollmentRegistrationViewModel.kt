package com.pribedex.mobile.app.feature.enrollment.ui.registration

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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * Drives the registration contact form. Each field shows the text saved in the SavedStateHandle
 * when there is any, otherwise the value from the loaded contact, otherwise null.
 */
@HiltViewModel
internal class EnrollmentRegistrationViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val validateGivenNameUseCase: ValidateGivenNameUseCase,
    private val validateFamilyNameUseCase: ValidateFamilyNameUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validatePhoneNumberUseCase: ValidatePhoneNumberUseCase,
    private val createOrUpdateEnrollmentUseCase: CreateOrUpdateEnrollmentUseCase,
    private val getEnrollmentContactUseCase: GetEnrollmentContactUseCase,
    private val enrollmentUserPreferencesRepository: EnrollmentUserPreferencesRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    // The saved navigation argument wins over the enrollment stored in the preferences.
    private val enrollmentId: StateFlow<UUID?> = combine(
        handle.getStateFlow<UUID?>("enrollmentId", null),
        enrollmentUserPreferencesRepository.getCurrentEnrollment()
    ) { savedId, currentId ->
        savedId ?: currentId
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Same precedence as enrollmentId: the saved argument first, then the offering stored in the
     * preferences.
     */
    private val selectedEnrollmentOffering = combine(
        handle.getStateFlow<UUID?>("selected_enrollment_offering", null),
        enrollmentUserPreferencesRepository.getSelectedOffering()
    ) { savedOffering, selectedOffering ->
        savedOffering ?: selectedOffering
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val _isSubmitting = MutableStateFlow(false)

    /**
     * flatMapLatest cancels the previous contact load whenever the resolved id changes. The field
     * is Loading until the first emission, so the fields show null until content arrives.
     */
    private val _contact =
        enrollmentId.flatMapLatest {
            getEnrollmentContactUseCase.get(it)
        }.flowOn(dispatcher).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            LCE.Loading
        )

    /**
     * Stays null until a submit is attempted. Each field's transform emits only when an attempt
     * failed with at least one error of that field's type. A Right result, or errors on other
     * fields only, emits nothing for that field.
     */
    private val _submitAttemptedOnce =
        MutableStateFlow<Either<NonEmptyList<EnrollmentContactValidationError>, Unit>?>(null)

    private val _givenName = handle.getStateFlow<String?>("enrollment_contact_given_name", null)

    private val givenNameField = combine(
        _givenName,
        _contact
    ) { field, contact ->
        when {
            // Any non-null saved value wins, even an empty string, so user edits survive process
            // recreation and later contact reloads.
            field != null -> GivenName(field)
            contact is LCE.Content -> contact.content.givenName
            else -> null
        }
    }.formFieldState(
        transform = _submitAttemptedOnce.filterNotNull()
            .map { it.leftOrNull() }
            .filterNotNull()
            .map { errors ->
                errors.filterIsInstance<EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError>()
                    .toNonEmptyListOrNull()
            }
            .filterNotNull()
            .map { }
            .filterNotNull()
    ) {
        validateGivenNameUseCase.validate(it)
    }

    private val _familyName = handle.getStateFlow<String?>("enrollment_contact_family_name", null)

    private val familyNameField = combine(
        _familyName,
        _contact
    ) { field, contact ->
        when {
            field != null -> FamilyName(field)
            contact is LCE.Content -> contact.content.familyName
            else -> null
        }
    }.formFieldState(
        transform = _submitAttemptedOnce.filterNotNull()
            .map { it.leftOrNull() }
            .filterNotNull()
            .map { errors ->
                errors.filterIsInstance<EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>()
                    .toNonEmptyListOrNull()
            }
            .filterNotNull()
            .map { }
            .filterNotNull()
    ) {
        validateFamilyNameUseCase.validate(it)
    }

    private val _email = handle.getStateFlow<String?>("enrollment_contact_email", null)

    private val emailNameField = combine(
        _email,
        _contact
    ) { field, contact ->
        when {
            field != null -> Email(field)
            contact is LCE.Content -> contact.content.email
            else -> null
        }
    }.formFieldState(
        transform = _submitAttemptedOnce.filterNotNull()
            .map { it.leftOrNull() }
            .filterNotNull()
            .map { errors ->
                errors.filterIsInstance<EnrollmentContactValidationError.EnrollmentContactEmailValidationError>()
                    .toNonEmptyListOrNull()
            }
            .filterNotNull()
            .map { }
            .filterNotNull()
    ) {
        // Local email errors are wrapped one by one into
        // EnrollmentContactEmailLocalValidationError, so this field reports the same error family
        // it filters from submit results. Order is kept, and the head stays the head.
        validateEmailUseCase.validate(it).mapLeft { error ->
            EnrollmentContactEmailLocalValidationError(error.head).run {
                NonEmptyList(this, error.tail.map { EnrollmentContactEmailLocalValidationError(it) })
            }
        }
    }

    private val _phoneNumber = handle.getStateFlow<String?>("enrollment_contact_phone_number", null)
    private val _countryCode = handle.getStateFlow<String?>("enrollment_contact_phone_number_country_code", null)

    private val phoneNumberField = combine(
        _phoneNumber,
        _countryCode,
        _contact
    ) { phoneNumber, countryCode, contact ->
        when {
            // The typed phone number is used only when both the number and the country code are
            // saved. If only one is present, the field falls back to the loaded contact.
            phoneNumber != null && countryCode != null -> PhoneNumberInput(phoneNumber, countryCode)
            contact is LCE.Content -> contact.content.phoneNumber
            else -> null
        }
    }.formFieldState(
        transform = _submitAttemptedOnce.filterNotNull()
            .map { it.leftOrNull() }
            .filterNotNull()
            .map { errors ->
                errors.filterIsInstance<EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError>()
                    .toNonEmptyListOrNull()
            }
            .filterNotNull()
            .map { }
            .filterNotNull()
    ) {
        validatePhoneNumberUseCase.validate(it)
    }

    /**
     * Not shared with stateIn, so it is collected only through state.
     */
    private val contact =
        combine(
            givenNameField,
            familyNameField,
            emailNameField,
            phoneNumberField,
            _isSubmitting
        ) { givenName, familyName, email, phoneNumber, isSubmitting ->
            EnrollmentRegistrationContactViewModelState(
                givenName,
                familyName,
                email,
                phoneNumber,
                isSubmitting
            )
        }

    /**
     * Starts as INITIAL. Upstream flows stop 5 seconds after the last subscriber leaves, which
     * keeps them running through a configuration change.
     */
    internal val state = combine(
        enrollmentId,
        selectedEnrollmentOffering,
        contact,
        _submitAttemptedOnce
    ) { enrollmentId, selectedEnrollmentOffering, contactState, attempt ->
        EnrollmentRegistrationViewModelState(
            enrollmentId,
            selectedEnrollmentOffering,
            contactState,
            attempt
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), EnrollmentRegistrationViewModelState.INITIAL)

    /**
     * Runs on the injected dispatcher. enrollmentId reflects the new value only while no
     * enrollmentId is saved in the handle.
     */
    internal fun updateUserPreferencesCurrentEnrollment(enrollmentId: UUID) {
        viewModelScope.launch(dispatcher) {
            enrollmentUserPreferencesRepository.saveCurrentEnrollment(enrollmentId)
        }
    }

    internal fun onCreateEnrollment() {
        viewModelScope.launch {

        }
    }
}

/*
 * Backs the enrollment password screen: typed text is stored in the SavedStateHandle, read back as
 * a flow, checked against length rules and exposed as inputState for the form. Submission state
 * lives separately in state, which postPasswordData moves to Loading and then to the use case's
 * result. Both postPasswordData and updateAccountCreatedStatus wait on the saved enrollment id.
 * onPasswordChanged is the only writer of the input key and clears any earlier result.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import kotlinx.coroutines.flow.update
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.common.models.password.Password
import com.pribedex.mobile.app.core.domain.common.models.password.PasswordValidationError
import com.pribedex.mobile.app.core.domain.common.usecases.ValidatePasswordUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.password.EnrollmentPasswordValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.UpdateAccountCreatedStatusUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.password.PostPasswordDataUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.FormField
import com.pribedex.mobile.app.core.ui.state.LCE
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@HiltViewModel
class EnrollmentPasswordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val postPasswordDataUseCase: PostPasswordDataUseCase,
    private val updateAccountCreatedStatusUseCase: UpdateAccountCreatedStatusUseCase,
) : ViewModel() {

    /**
     * Blank values are skipped, so first() in the launched calls suspends until a non-blank id is
     * saved; a non-blank value that is not a UUID makes UUID.fromString throw.
     */
    private val enrollmentIdFlow = savedStateHandle.getStateFlow("enrollmentId", "")
        .filterNot { it.isBlank() }
        .map { EnrollmentId(UUID.fromString(it)) }

    private val _mutableState = MutableStateFlow(EnrollmentPasswordViewModelState.EMPTY)
    val state: StateFlow<EnrollmentPasswordViewModelState> = _mutableState

    /**
     * Stays null until onPasswordChanged first writes the key, so nothing below emits before the
     * first keystroke.
     */
    private val passwordInput =
        savedStateHandle.getStateFlow<String?>("enrollment_password_input", null)
            .map { it?.run(::Password) }

    /**
     * Checks run in order and raise stops at the first failure, so the left side always holds one
     * error: "   " gives blank, "abc" (3 chars) gives too short, 65 chars give too long, 8 to 64
     * non-blank chars pass.
     */
    private val passwordValidation =
        passwordInput.filterNotNull()
            .flatMapLatest { passwordInput ->
                flowOf(
                    either<NonEmptyList<PasswordValidationError>, Valid<Password>> {
                        val password = passwordInput.value
                        if (password.isBlank()) {
                            raise(nonEmptyListOf(PasswordValidationError.PasswordIsBlankError()))
                        }
                        if (password.length < 8) {
                            raise(nonEmptyListOf(PasswordValidationError.PasswordTooShortError()))
                        }
                        if (password.length > 64) {
                            raise(nonEmptyListOf(PasswordValidationError.PasswordTooLongError()))
                        }
                        Valid(Password(password))
                    }.mapLeft { errors ->
                        errors.map { EnrollmentPasswordValidationError.EnrollmentPasswordInputValidationError(it) }
                    }
                )
            }

    private val outsideValidation =
        emptyFlow<NonEmptyList<EnrollmentPasswordValidationError.EnrollmentPasswordInputValidationError>>()
            .mapLatest { errors -> Either.Left(errors) }

    /**
     * combine waits for both sources, so the first FormField appears only after the first
     * validated input; validation.map {} drops the Valid value so toLCE sees Unit.
     */
    private val formFieldFlow = combine(
        passwordInput,
        merge(
            passwordValidation,
            outsideValidation
        )
    ) { passwordField, validation ->
        FormField(passwordField ?: Password(""), validation.map {}.toLCE())
    }

    /**
     * Collection stops five seconds after the last subscriber leaves; until the first FormField
     * arrives, the value is EMPTY.
     */
    val inputState = formFieldFlow
        .map { formField ->
            EnrollmentPasswordInputState(
                password = EnrollmentPasswordFieldState(formField)
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000L),
            EnrollmentPasswordInputState.EMPTY
        )

    /**
     * Each call launches its own coroutine, so with overlapping calls the one finishing last sets
     * result.
     */
    fun postPasswordData() {
        viewModelScope.launch {
            _mutableState.update { lastValue ->
                lastValue.copy(
                    result = LCE.Loading
                )
            }

            // Sends the password held in inputState.value, not the saved-state string, so it
            // matches what the form last received.
            val result = postPasswordDataUseCase(
                enrollmentId = enrollmentIdFlow.first().value,
                password = inputState.value.password.passwordField.input.value
            ).toLCE()
            _mutableState.update { lastValue ->
                lastValue.copy(
                    result = result
                )
            }
        }
    }

    /** Keeps the typed password and drops the result of an earlier submission. */
    fun onPasswordChanged(password: Password) {
        // Clearing result before saving the new text keeps an outcome from an earlier submission
        // from showing against edited input.
        _mutableState.update { it.copy(result = null) }
        savedStateHandle["enrollment_password_input"] = password.value
    }

    /**
     * Suspends until an enrollment id is saved, then calls the use case; its return value is
     * ignored and state is not touched.
     */
    fun updateAccountCreatedStatus() {
        viewModelScope.launch {
            updateAccountCreatedStatusUseCase(enrollmentIdFlow.first().value)
        }
    }
}

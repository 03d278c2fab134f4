/*
 * Backs the screen where the user types an enrollment verification code. The saved verification id
 * string is parsed into an EnrollmentVerificationId, and that id drives both the verification
 * observation and the method-data lookup. Those two results, the typed code and the latest
 * validation result are combined into a single uiState. Validation and resend run in
 * viewModelScope, and a timer task counts the resend countdown down.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.usecases.GetEnrollmentVerificationMethodDataUseCase
import com.pribedex.mobile.app.core.domain.enrollment.verification.usecases.ReSendEnrollmentVerificationUseCase
import com.pribedex.mobile.app.core.domain.enrollment.verification.usecases.VerifyEnrollmentVerificationUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.utility.extensions.mapStateWhileSubscribed
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EnrollmentEnterVerificationViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository,
    private val getMethodDataUseCase: GetEnrollmentVerificationMethodDataUseCase,
    private val verifyUseCase: VerifyEnrollmentVerificationUseCase,
    private val resendUseCase: ReSendEnrollmentVerificationUseCase
) : ViewModel() {

    /**
     * Re-parses with UUID.fromString whenever the saved "verificationId" string changes, so every
     * flow built on it follows the current id.
     */
    val verificationId = handle
        .getStateFlow("verificationId", "")
        .mapStateWhileSubscribed(viewModelScope) { EnrollmentVerificationId(UUID.fromString(it)) }

    /**
     * flatMapLatest cancels the previous observation when the id changes; WhileSubscribed(5000)
     * keeps the upstream alive for five seconds after the last collector leaves and starts at
     * LCE.Loading.
     */
    private val verificationState = verificationId
        .flatMapLatest { enrollmentVerificationRepository.observeVerification(it.value).toLCEFlow() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LCE.Loading)

    private val methodDataState = verificationId
        .flatMapLatest { getMethodDataUseCase(id = it.value).toLCEFlow() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LCE.Loading)

    /**
     * Kept in SavedStateHandle, so the typed code survives process recreation along with the id.
     */
    private val code = handle
        .getStateFlow("enrollment_verification_code", "")

    /**
     * Null means there has been no validation since the code was last edited with a non-blank
     * value.
     */
    val validationState = MutableStateFlow<LCE<EnrollmentVerificationError, Unit>?>(null)

    private val resendCountdown = MutableStateFlow(0)
    val resendCountdownFlow: StateFlow<Int> = resendCountdown

    fun setVerificationCode(code: String){
        // Only a non-blank code clears the old result: after a failed check, typing "1" removes
        // the error, but clearing the field to "" leaves it visible.
        if(!code.isNullOrBlank()) {
            validationState.update { null }
        }
        handle["enrollment_verification_code"] = code
    }

    /**
     * combine waits until all five flows have emitted once; until then, and while nobody collects,
     * uiState holds the initial state.
     */
    val uiState: StateFlow<EnrollmentEnterVerificationViewModelState> = combine(
        verificationId,
        verificationState,
        methodDataState,
        code,
        validationState
    )
    { verificationId, verification, methodData, verificationCode, status ->
        EnrollmentEnterVerificationViewModelState(
            verificationId = verificationId,
            verification = verification,
            verificationMethodData = methodData,
            verificationCode = verificationCode,
            verificationStatus = status,
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            EnrollmentEnterVerificationViewModelState.initial,
        )

    /**
     * Takes the code and id from the current uiState snapshot, not from the handle directly.
     */
    private suspend fun validateCode(){
        // Loading is published first so the UI can show progress while the use case suspends.
        validationState.update { LCE.Loading }
        validationState.update {
            verifyUseCase(
                code = uiState.value.verificationCode,
                verificationId = uiState.value.verificationId.value,
            ).toLCE()
        }
    }

    internal fun onValidateCode() = viewModelScope.launch {
        validateCode()
    }

    internal fun onResendCode() = viewModelScope.launch {
        // Uses the id's inner value from the current state.
        resendUseCase(verificationId.value.value)
    }

    // Counts the resend countdown down once per run and stops the timer once it drops below zero.
    internal fun createResendCountDownTask(timer: Timer) = object : TimerTask() {
        override fun run() {
            // The check reads the value after the update. From 2, runs give 1, 0, -1, and the
            // third run cancels; from the initial 0, the first run gives -1.
            resendCountdown.update { ( resendCountdown.value - 1 ) }
            if(resendCountdown.value < 0){
                // Timer.cancel stops every task scheduled on that timer, not only this one.
                timer.cancel()
            }
        }
    }
}

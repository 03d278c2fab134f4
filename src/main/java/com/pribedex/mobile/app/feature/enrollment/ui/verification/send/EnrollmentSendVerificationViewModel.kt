/*
 * Backs a screen where the user picks a verification method and then creates and sends a
 * verification for an enrollment. The enrollment id and the chosen method live in the
 * SavedStateHandle, so they survive process recreation, while the request result lives in a plain
 * flow. The method and the result are merged into one state flow for the UI. A method must be
 * selected before onCreateVerification is called, or that call does nothing.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.send

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.domain.enrollment.verification.usecases.CreateAndSendEnrollmentVerificationUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.utility.extensions.mapStateWhileSubscribed
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class EnrollmentSendVerificationViewModel @Inject constructor(
	private val handle: SavedStateHandle,
	private val createAndSendUseCase: CreateAndSendEnrollmentVerificationUseCase
) : ViewModel() {

	/**
	 * Expects the enrollmentId key to hold a UUID string, and builds an EnrollmentId from each
	 * value the handle emits.
	 */
	val enrollmentIdState = handle
		.getStateFlow("enrollmentId", "")
		.mapStateWhileSubscribed(viewModelScope) {
			EnrollmentId(value = UUID.fromString(it))
		}

	private val selectedVerificationMethod =
		handle.getStateFlow<EnrollmentVerificationMethod?>(
			"selected_enrollment_verification_method",
			null
		)

	/**
	 * Null means no request has been made yet; each attempt sets Loading and then the use case's
	 * converted outcome.
	 */
	val createVerificationState =
		MutableStateFlow<LCE<EnrollmentError, EnrollmentVerificationId>?>(null)

	/**
	 * Emits again whenever either source changes, and keeps its upstream running for 5 seconds
	 * after the last collector leaves, so brief UI interruptions do not restart it.
	 */
	val state = combine(
		selectedVerificationMethod,
		createVerificationState
	) { selectedVerificationMethod, createVerificationState ->
		EnrollmentSendVerificationViewModelState(
			selectedMethod = selectedVerificationMethod,
			verificationResult = createVerificationState
		)
	}.stateIn(
		scope = viewModelScope,
		started = SharingStarted.WhileSubscribed(5_000),
		initialValue = EnrollmentSendVerificationViewModelState.initial
	)

	fun onVerificationMethodChanged(method: EnrollmentVerificationMethod) {
		// Uses the same key as selectedVerificationMethod, so that flow, and through it state,
		// picks up the new choice.
		handle["selected_enrollment_verification_method"] = method
	}

	fun onCreateVerification() {
		viewModelScope.launch {

			// With no method selected, the call returns and the state stays as it was.
			val verificationMethod = selectedVerificationMethod.value ?: return@launch

			createVerificationState.update { LCE.Loading }

			createVerificationState.update {
				createAndSendUseCase(
					enrollmentId = enrollmentIdState.value.value,
					method = verificationMethod
				).toLCE()
			}

		}
	}

}

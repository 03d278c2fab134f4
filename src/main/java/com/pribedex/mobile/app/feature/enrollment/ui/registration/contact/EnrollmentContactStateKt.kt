/*
 * Builds the contact state inside composition and supplies the fade spec used when a field's
 * supporting text switches between error and non-error. rememberFormFieldState adapts each
 * FormField into a long-lived FormFieldStateImpl. On every recomposition it overwrites that
 * object's input and target validation status, so the animation runs from the old status to the
 * new one. rememberEnrollmentContactState then wraps the four adapted fields together with the
 * registration status.
 */
@file:JvmName("EnrollmentContactStateKt")

package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import arrow.core.NonEmptyList
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactEmailValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError
import com.pribedex.mobile.app.core.ui.state.FormField
import com.pribedex.mobile.app.core.ui.state.LCE

import kotlin.time.Duration

@Composable
fun rememberEnrollmentContactState(
    givenNameField: FormField<NonEmptyList<EnrollmentContactGivenNameValidationError>, GivenName?, Unit>,
    familyNameField: FormField<NonEmptyList<EnrollmentContactFamilyNameValidationError>, FamilyName?, Unit>,
    emailField: FormField<NonEmptyList<EnrollmentContactEmailValidationError>, Email?, Unit>,
    phoneNumberField: FormField<NonEmptyList<EnrollmentContactPhoneNumberValidationError>, PhoneNumberInput?, Unit>,
    lce: LCE<EnrollmentRegistrationError, EnrollmentId>?,
): EnrollmentContactState {
    // These four calls must keep the same order on every pass, because Compose ties each
    // remembered field state to its call position.
    val givenNameFieldState = rememberFormFieldState(givenNameField)
    val familyNameFieldState = rememberFormFieldState(familyNameField)
    val emailFieldState = rememberFormFieldState(emailField)
    val phoneNumberFieldState = rememberFormFieldState(phoneNumberField)

    // The field-state keys are the same remembered instances on every pass, so in practice a new
    // EnrollmentContactStateImpl is built only when lce changes to an unequal value.
    return remember(
        givenNameFieldState,
        familyNameFieldState,
        emailFieldState,
        phoneNumberFieldState,
        lce
    ) {
        EnrollmentContactStateImpl(
            givenNameField = givenNameFieldState,
            familyNameField = familyNameFieldState,
            emailField = emailFieldState,
            phoneNumberField = phoneNumberFieldState,
            lce = lce
        )
    }
}

@Composable
fun <Error, Input, Valid : Any> rememberFormFieldState(
    field: FormField<Error, Input, Valid>,
): FormFieldState<Error, Input, Valid> {
    val inputValue = field.input

    // Created once and kept across field changes; the latest field is synced into it below.
    val formFieldState = remember { FormFieldStateImpl<Error, Input, Valid>(inputValue) }

    // This write runs on each recomposition, so value always mirrors the latest field.input.
    formFieldState.valueState.value = inputValue

    val currentValidationStatus = field.validationStatus
    // Only the target is set, which lets MutableTransitionState animate from its current state,
    // starting at null. isValid reads this target at once, while isError waits for currentState to
    // catch up.
    formFieldState.transitionState.targetState = currentValidationStatus

    return formFieldState
}

/**
 * Fades the new content in and the old one out; when the target is an error, the fade-in
 * starts after [intervalFadeOutDuration].
 */
fun AnimatedContentTransitionScope<*>.errorTransitionSpec(
    intervalFadeOutDuration: Duration,
): ContentTransform {
    val fadeInAnimationDuration = 90
    val hideErrorTextAnimationDuration = 220
    // targetState is untyped here, so this check matches any LCE.Error whatever its type argument.
    val isFailure = targetState is LCE.Error<*>

    // Example with intervalFadeOutDuration of 400 ms: when the target is an error, the old content
    // fades out over 0–90 ms and the new content fades in over 400–620 ms. For any other target
    // the fade-in runs over 90–310 ms, starting just as the fade-out ends.
    return fadeIn(
        animationSpec = tween(
            durationMillis = hideErrorTextAnimationDuration,
            delayMillis = when {
                isFailure -> intervalFadeOutDuration.inWholeMilliseconds.toInt()
                else -> fadeInAnimationDuration
            }
        ),
    ) togetherWith fadeOut(
        animationSpec = tween(
            durationMillis = fadeInAnimationDuration,
        ),
    )
}

/*
 * Renders the contact step of enrollment as a Compose form. EnrollmentContactScreen collects the
 * activity-scoped view model's state, turns it into a contact state and hands it, with view-model
 * callbacks, to the stateless EnrollmentRegistrationView. That view puts an error banner, the
 * family-name, given-name, email and phone fields, and a marketing opt-in with agreement text
 * inside the shared enrollment scaffold, whose Next button reflects the state's validity and
 * loading. Each field wrapper keeps one interaction source, passes it to an analytics routine from
 * a LaunchedEffect, and wraps the raw text in a domain value before calling up. While enrollment
 * creation is loading, the inputs are disabled and back presses are consumed.
 */
@file:JvmName("EnrollmentContactScreenKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.ui.graphics.toArgb
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactEmailValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError
import arrow.core.NonEmptyList
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.android.ui.login.AnalyticsNavigationClick
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.analytics.uxcam.recorder.SensitiveComposable
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.config.composition.LocalRuntimeConfigs
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views.LinkClickListener
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModel
import com.pribedex.mobile.app.libs.designsystem.component.PrePassCheckBox
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing
import com.pribedex.mobile.app.libs.designsystem.theme.getAccentColor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.jetbrains.annotations.VisibleForTesting

/**
 * Stateless form view: every value and callback comes in as a parameter, so the screen, the
 * previews and tests can each drive it with their own state. The enabled flag is passed to every
 * input, and optIntoMarketing defaults to unchecked when a caller leaves it out.
 */
@VisibleForTesting
@Composable
internal fun EnrollmentRegistrationView(
    modifier: Modifier = Modifier,
    state: EnrollmentContactState,
    enabled: Boolean,
    onGivenNameChanged: (GivenName) -> Unit,
    onFamilyNameChanged: (FamilyName) -> Unit,
    onPhoneNumberChange: (PhoneNumberInput) -> Unit,
    onEmailChange: (Email) -> Unit,
    onNext: () -> Unit,
    updateDidUserOptIn: (Boolean) -> Unit,
    optIntoMarketing: Boolean = false,
) {
    // Read once here so the remembered click handler below can capture it and use it as a key.
    val analyticsHelper = LocalAnalyticsHelper.current
    // Puts the whole form's test tags under the enrollment prefix; field wrappers nest their own
    // prefixes inside it.
    WithTestTagPrefix("enrollment") {
        CommonEnrollmentScreen(
            modifier = modifier.testTag("contact"),
            headerState =
                CommonEnrollmentHeaderState.create({
                    // Header content is a lambda, so the scaffold decides where and when the step
                    // title is composed.
                    Text(text = stringResource(R.string.enrollment_steps_contact))
                }),
            buttonState =
                EnrollmentButtonState.NextButton.copy(
                    buttonEnabled = state.isValid,
                    buttonLoading = state.lce is LCE.Loading,
                    onButtonClick =
                        remember(analyticsHelper, onNext) {
                            // Keyed on analyticsHelper and onNext, so the wrapper that logs the
                            // click and then calls onNext is rebuilt only when one of them
                            // changes, not on every recomposition.
                            com.pribedex.mobile.android.ui.login.AnalyticsNavigationClick(analyticsHelper, onNext, 2)
                        },
                ),
        ) {
            // One column holds the whole form, so the items stack instead of overlapping in the
            // content box, and it scrolls when the keyboard leaves too little room.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Comes first in the column so a failed create shows above the fields; it renders
                // nothing when the lce is null.
                CreateEnrollmentErrorMessage(state.lce)
                // Family name comes before given name in this form; each field's spacing is set
                // through its top padding, so reordering them means moving the padding too.
                FamilyNameField(
                    modifier = Modifier.padding(top = 15.dp),
                    enabled = enabled,
                    formState = state.familyNameField,
                    onValueChange = onFamilyNameChanged,
                )

                GivenNameField(
                    modifier = Modifier.padding(top = 20.dp),
                    enabled = enabled,
                    formState = state.givenNameField,
                    onValueChange = onGivenNameChanged,
                )

                EmailField(
                    modifier = Modifier.padding(top = 20.dp),
                    enabled = enabled,
                    formState = state.emailField,
                    onValueChange = onEmailChange,
                )

                // Takes the state's phone field; the wrapper below turns raw text into a
                // PhoneNumberInput before onPhoneNumberChange is called.
                PhoneNumberField(
                    modifier = Modifier.padding(top = 20.dp),
                    enabled = enabled,
                    formState = state.phoneNumberField,
                    onValueChange = onPhoneNumberChange,
                )

                // The checkbox shows optIntoMarketing as passed in; ticking it only calls
                // updateDidUserOptIn, and the box changes only when the caller passes a new value.
                OptIntoMarketing(
                    modifier = Modifier.padding(top = 20.dp),
                    checked = optIntoMarketing,
                    enabled = enabled,
                    callback = updateDidUserOptIn,
                )
            }
        }
    }
}

@Composable
internal fun FamilyNameField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    formState:
        FormFieldState<NonEmptyList<EnrollmentContactFamilyNameValidationError>, FamilyName?, Unit>,
    onValueChange: (FamilyName) -> Unit,
) {
    // Test tags inside this block get the last_name prefix, which nests under the screen's
    // enrollment prefix.
    WithTestTagPrefix(prefix = "last_name") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val runtimeConfigs = LocalRuntimeConfigs.current
        val focusManager = LocalFocusManager.current

        // Read from runtime configs with 500 ms as the default.
        val debounceDuration =
            runtimeConfigs["form_field_validation_debounce_duration"].resolveOrDefault<Duration>(
                500.milliseconds,
                null,
            )

        // Remembered so the same source survives recomposition: the text field emits into it and
        // the effect below reads from it, and a new instance would restart that effect.
        val interactionSource = remember { MutableInteractionSource() }

        LaunchedEffect(interactionSource) {
            // Runs for as long as the field stays composed and is cancelled when it leaves
            // composition.
            trackFamilyNameFocus(interactionSource, analyticsHelper)
        }

        Column(modifier = modifier) {
            SensitiveComposable {
                FamilyNameFieldContent(
                    state = formState,
                    focusManager = focusManager,
                    onValueChange = { onValueChange(FamilyName(it)) },
                    enabled = enabled,
                    interactionSource = interactionSource,
                    color = PrePassTheme.colors.standard.error.toArgb().toLong(),
                )
            }
        }
    }
}

@Composable
internal fun GivenNameField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    formState:
        FormFieldState<NonEmptyList<EnrollmentContactGivenNameValidationError>, GivenName?, Unit>,
    onValueChange: (GivenName) -> Unit,
) {
    // Same shape as the family-name wrapper, with first_name as the test-tag prefix.
    WithTestTagPrefix(prefix = "first_name") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val runtimeConfigs = LocalRuntimeConfigs.current
        val focusManager = LocalFocusManager.current

        val debounceDuration =
            runtimeConfigs["form_field_validation_debounce_duration"].resolveOrDefault<Duration>(
                500.milliseconds,
                null,
            )

        val interactionSource = remember { MutableInteractionSource() }

        LaunchedEffect(interactionSource) {
            // Each interaction the source emits goes to GivenNameFocusCollector, built with the
            // current analytics helper.
            interactionSource.interactions.collect(GivenNameFocusCollector(analyticsHelper))
        }

        Column(modifier = modifier) {
            SensitiveComposable {
                GivenNameFieldContent(
                    state = formState,
                    focusManager = focusManager,
                    onValueChange = { onValueChange(GivenName(it)) },
                    enabled = enabled,
                    interactionSource = interactionSource,
                    color = PrePassTheme.colors.standard.error.toArgb().toLong(),
                )
            }
        }
    }
}

@Composable
internal fun EmailField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    formState:
        FormFieldState<NonEmptyList<EnrollmentContactEmailValidationError>, Email?, Unit>,
    onValueChange: (Email) -> Unit,
) {
    WithTestTagPrefix(prefix = "email") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val runtimeConfigs = LocalRuntimeConfigs.current
        val focusManager = LocalFocusManager.current

        val debounceDuration =
            runtimeConfigs["form_field_validation_debounce_duration"].resolveOrDefault<Duration>(
                500.milliseconds,
                null,
            )

        val interactionSource = remember { MutableInteractionSource() }

        LaunchedEffect(interactionSource) {
            // The email field hands its interaction source to EmailFieldFocusEffect and runs it
            // inside this effect's coroutine, so it stops when the field leaves composition.
            EmailFieldFocusEffect(interactionSource, analyticsHelper).run()
        }

        Column(modifier = modifier) {
            SensitiveComposable {
                EmailFieldContent(
                    state = formState,
                    focusManager = focusManager,
                    onValueChange = { onValueChange(Email(it)) },
                    enabled = enabled,
                    interactionSource = interactionSource,
                    fieldId = debounceDuration.inWholeMilliseconds,
                )
            }
        }
    }
}

@Composable
internal fun PhoneNumberField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    formState:
        FormFieldState<NonEmptyList<EnrollmentContactPhoneNumberValidationError>, PhoneNumberInput?, Unit>,
    onValueChange: (PhoneNumberInput) -> Unit,
) {
    WithTestTagPrefix(prefix = "mobile_phone") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val runtimeConfigs = LocalRuntimeConfigs.current
        // May be null when no software keyboard controller is present; it is passed through to the
        // content as is.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // This value is used as the phone field's errorTransitionDelay: 500 ms unless the runtime
        // setting gives another value.
        val debounceDuration =
            runtimeConfigs["form_field_validation_debounce_duration"].resolveOrDefault<Duration>(
                500.milliseconds,
                null,
            )

        val interactionSource = remember { MutableInteractionSource() }

        LaunchedEffect(interactionSource) {
            // Each interaction the source emits goes to PhoneNumberFocusCollector, built with the
            // current analytics helper.
            interactionSource.interactions.collect(PhoneNumberFocusCollector(analyticsHelper))
        }

        Column(modifier = modifier) {
            SensitiveComposable {
                PhoneNumberFieldContent(
                    phoneNumberField = formState,
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    // The field takes national numbers only (NANP), so the country code is 1.
                    onValueChange = { onValueChange(PhoneNumberInput(it, 1)) },
                    enabled = enabled,
                    interactionSource = interactionSource,
                    errorTransitionDelay = debounceDuration,
                )
            }
        }
    }
}

@Composable
internal fun OptIntoMarketing(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    checked: Boolean,
    callback: (Boolean) -> Unit,
) {
    // Read once per composition; the link style and text color below are both taken from these
    // theme colors.
    val colors = PrePassTheme.colors
    val analyticsHelper = LocalAnalyticsHelper.current
    val uriHandler = LocalUriHandler.current
    val optInMessage = stringResource(R.string.enrollment_registration_opt_in_message)
    // The text fades to the outline color while disabled, matching the disabled checkbox.
    val textColor =
        if (enabled) {
            colors.standard.onSurface
        } else {
            colors.standard.outline
        }

    // One style object is shared by every link in both texts, so each link is drawn in the accent
    // color with an underline.
    val textLinkStyles =
        TextLinkStyles(
            style =
                SpanStyle(
                    color = colors.getAccentColor(),
                    textDecoration = TextDecoration.Underline,
                )
        )

    // Remembered with no keys, so the message, link style, handler and analytics helper captured
    // here stay as they were at first composition and later changes do not rebuild the text.
    val annotatedText =
        remember {
            buildAnnotatedString {
                append(optInMessage)
                // Clicks on this span go to the LinkClickListener, which gets the URI handler and
                // analytics helper, instead of plain URL opening.
                withLink(
                    link =
                        LinkAnnotation.Url(
                            url = "https://company.example/terms",
                            styles = textLinkStyles,
                            linkInteractionListener =
                                LinkClickListener(
                                    uriHandler = uriHandler,
                                    analyticsHelper = analyticsHelper,
                                    variant = 0,
                                ),
                        )
                ) {
                    append("Acme Terms")
                }
                append(" & ")
                // The second link uses variant 1, the same variant as the link in the agreement
                // text below.
                withLink(
                    link =
                        LinkAnnotation.Url(
                            url = "https://company.example/privacy-policy",
                            styles = textLinkStyles,
                            linkInteractionListener =
                                LinkClickListener(
                                    uriHandler = uriHandler,
                                    analyticsHelper = analyticsHelper,
                                    variant = 1,
                                ),
                        )
                ) {
                    append("Privacy Policy")
                }
                append(".")
            }
        }

    // Also remembered without keys, so it keeps the style and listeners captured on first
    // composition.
    val agreementText =
        remember {
            buildAnnotatedString {
                append("By clicking next, I agree to Acme\u2019s ")

                withLink(
                    link =
                        LinkAnnotation.Url(
                            url = "https://company.example/privacy-policy",
                            styles = textLinkStyles,
                            linkInteractionListener =
                                LinkClickListener(
                                    uriHandler = uriHandler,
                                    analyticsHelper = analyticsHelper,
                                    variant = 1,
                                ),
                        )
                ) {
                    append("Privacy Policy")
                }
                append(".")
            }
        }

    // The opt-in row and the agreement paragraph stack vertically, with a theme spacer between
    // them.
    Column(modifier = modifier) {
        // Centers the checkbox against the opt-in text, however many lines that text wraps to.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both checkbox and label get tags under marketing_opt_in, so tests can find them as
            // check_box and text.
            WithTestTagPrefix(prefix = "marketing_opt_in") {
                // Only the checkbox itself calls the callback; tapping the label text does not
                // toggle it.
                PrePassCheckBox(
                    modifier = Modifier.testTagWithPrefix(tag = "check_box"),
                    checked = checked,
                    enabled = enabled,
                    onCheckedChange = callback,
                )

                Text(
                    modifier =
                        Modifier.testTagWithPrefix(tag = "text")
                            .padding(start = Spacing.Horizontal.s),
                    text = annotatedText,
                    color = textColor,
                    fontSize = 15.sp,
                )
            }
        }

        Spacer(Modifier.height(PrePassTheme.paddings.vertical.m))

        // Outside the checkbox row, so it shows the same way whether or not the box is ticked.
        Text(
            modifier = Modifier.testTagWithPrefix(tag = "agreement_text"),
            text = agreementText,
            color = textColor,
            fontSize = 15.sp,
        )
    }
}

/**
 * Turns the create-enrollment lce into a banner: null draws nothing, and the component gets only
 * an error slot.
 */
@Composable
internal fun CreateEnrollmentErrorMessage(lce: LCE<*, *>?) {
    if (lce != null) {
        LceComponent(
            lce = lce,
            error = {
                Text(
                    modifier =
                        Modifier.height(height = 48.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.CenterVertically),
                    text = stringResource(id = R.string.common_error_title),
                    style = PrePassTheme.typography.bodyMedium,
                    color = PrePassTheme.colors.standard.error,
                )
            },
        )
    }
}

/**
 * Entry point for the contact step. Both view models come from the hosting activity's store, so
 * other screens in that activity get the same instances and state.
 */
@Composable
fun EnrollmentContactScreen(
    model: EnrollmentRegistrationViewModel = hiltViewModel(LocalContext.current.findActivity()),
    navigationModel: EnrollmentNavigationViewModel = hiltViewModel(LocalContext.current.findActivity()),
    onNext: (EnrollmentId) -> Unit,
    onBack: (EnrollmentId) -> Unit,
) {
    // Collected only while the lifecycle is at least started, so no updates arrive while the
    // screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()
    val analyticsHelper = LocalAnalyticsHelper.current

    // Keyed on the whole state: each new state value cancels the last run and starts
    // ContactScreenSubmitEffect again with it.
    LaunchedEffect(state) {
        ContactScreenSubmitEffect(model, onNext, state).run()
    }

    // Turned on only while creation is Loading.
    BackHandler(state.createEnrollment is LCE.Loading) {
        // Swallows back presses while the enrollment is being created.
    }

    // Keyed on Unit, so the last-step update runs once when the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) { navigationModel.updateUserLastStep(enrollmentStep = EnrollmentStep.CONTACT) }

    BackHandler(false) { state.enrollmentId?.let(onBack) }

    // Built from the four contact field states and the create-enrollment lce, which the view reads
    // as its validity and loading.
    val registrationState =
        rememberEnrollmentContactState(
            state.contact.givenNameField,
            state.contact.familyNameField,
            state.contact.emailField,
            state.contact.phoneNumberField,
            state.createEnrollment,
        )

    // Inputs are disabled while creation is Loading; each callback is a reference to the matching
    // view-model method.
    EnrollmentRegistrationView(
        state = registrationState,
        enabled = state.createEnrollment !is LCE.Loading,
        onGivenNameChanged = model::onGivenNameChange,
        onFamilyNameChanged = model::onFamilyNameChange,
        onPhoneNumberChange = model::onPhoneNumberChange,
        onEmailChange = model::onEmailChange,
        onNext = model::onCreateEnrollment,
        updateDidUserOptIn = model::updateDidUserOptIn,
        optIntoMarketing = state.contact.optIntoMarketing,
    )
}

/**
 * Preview of the idle form: four empty fields, no lce so no banner, and inputs enabled.
 */
@Preview
@Composable
internal fun EnrollmentRegistrationViewPreviewNotLoading() {
    PrePassTheme {
        EnrollmentRegistrationView(
            state =
                EnrollmentContactStateImpl(
                    givenNameField = FormFieldStateImpl(null),
                    familyNameField = FormFieldStateImpl(null),
                    emailField = FormFieldStateImpl(null),
                    phoneNumberField = FormFieldStateImpl(null),
                    lce = null,
                ),
            enabled = true,
            onGivenNameChanged = {},
            onFamilyNameChanged = {},
            onPhoneNumberChange = {},
            onEmailChange = {},
            onNext = {},
            updateDidUserOptIn = {},
        )
    }
}

/**
 * Preview of the in-flight form: lce set to Loading and inputs disabled, matching what the screen
 * passes while creating.
 */
@Preview
@Composable
internal fun EnrollmentRegistrationViewPreviewLoading() {
    PrePassTheme {
        EnrollmentRegistrationView(
            state =
                EnrollmentContactStateImpl(
                    givenNameField = FormFieldStateImpl(null),
                    familyNameField = FormFieldStateImpl(null),
                    emailField = FormFieldStateImpl(null),
                    phoneNumberField = FormFieldStateImpl(null),
                    lce = LCE.Loading,
                ),
            enabled = false,
            onGivenNameChanged = {},
            onFamilyNameChanged = {},
            onPhoneNumberChange = {},
            onEmailChange = {},
            onNext = {},
            updateDidUserOptIn = {},
        )
    }
}

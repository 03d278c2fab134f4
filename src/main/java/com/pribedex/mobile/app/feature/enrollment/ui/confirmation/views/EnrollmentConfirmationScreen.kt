/*
 * Renders the final enrollment confirmation step: a summary of cost, billing address, contact
 * details and legal text, with a sign-up button and a bottom sheet for picking a shipping address.
 * EnrollmentConfirmationScreen reads the view model's two state flows and the bundled state and
 * province lists. It hands plain values and view-model method references to
 * EnrollmentConfirmationView, which keeps the draft shipping address, the dialog visibility and a
 * submit flag as local Compose state. Pressing sign up sets that flag and calls
 * submitEnrollmentConfirmation; once the confirmation result turns into content, the view clears
 * the enrollment data and then calls onNext.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.util.json.readRawResource
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.shipping.EnrollmentConfirmationShippingAddressValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentBottomSheetContentState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBox
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.AddressSummaryView
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel.EnrollmentConfirmationState
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel.EnrollmentConfirmationViewModel
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Padding
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.linkColor
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer

/**
 * Wires the Hilt view model to the stateless EnrollmentConfirmationView, so the view can be driven
 * by plain values and lambdas. The raw resources are read and decoded on every recomposition of
 * this function, because the list is built outside any remember.
 */
@Composable
fun EnrollmentConfirmationScreen(
    model: EnrollmentConfirmationViewModel = hiltViewModel(),
    onNext: () -> Unit
) {
    val ctx = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so
    // updates arriving in the background show up on return.
    val state = model.enrollmentConfirmationState.collectAsStateWithLifecycle().value
    // Auto-pay state is passed through as an LCE whose Boolean content decides whether the
    // auto-pay legal text is shown.
    val dValue = model.autoPayState.collectAsStateWithLifecycle().value
    // Create a list combining both lists of states and provinces
    val allStatesProvinces = ArrayList<StatesProvinces>().also {
        // Both raw files are read as JSON text and decoded below with the same StatesProvinces
        // serializer, so they must share one schema.
        val canadianProvinces = ctx.readRawResource(R.raw.provinces_code)
        val usStates = ctx.readRawResource(R.raw.states_code)

        // Each list is sorted by name on its own before the two are joined, so the combined list
        // is not sorted as a whole.
        val provinces =
            Json.decodeFromString(ListSerializer(StatesProvinces.serializer()), canadianProvinces)
                .sortedBy { it.name }
        val states = Json.decodeFromString(ListSerializer(StatesProvinces.serializer()), usStates)
            .sortedBy { it.name }

        // Provinces are added before states, so every Canadian entry comes before every US entry.
        // For example, a province named Alberta sits ahead of a state named Alabama, even though
        // Alabama sorts first.
        it.addAll(provinces)
        it.addAll(states)
    }
    // Method references keep the view free of the view model, which lets the view be driven in
    // isolation.
    EnrollmentConfirmationView(
        viewModelState = state,
        autoPayState = dValue,
        statesList = allStatesProvinces,
        updateShippingAddress = model::updateShippingAddress,
        updateShippingAddressChoice = model::updateShippingAddressChoice,
        getShippingAddressValidationErrors = model::getShippingAddressValidationErrors,
        submitEnrollmentConfirmation = model::submitEnrollmentConfirmation,
        clearAllEnrollment = model::clearAllEnrollment,
        onNext = onNext
    )
}
/**
 * Owns the UI-only state of the confirmation step and turns view-model results into navigation.
 * Whether the shipping choice must be validated depends on viewModelState.term.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnrollmentConfirmationView(
    viewModelState: EnrollmentConfirmationState,
    autoPayState: LCE<EnrollmentError, Boolean>,
    statesList: List<StatesProvinces>,
    updateShippingAddress: (Address) -> Unit,
    updateShippingAddressChoice: (Boolean) -> Unit,
    getShippingAddressValidationErrors: (Address) -> List<EnrollmentConfirmationShippingAddressValidationError>,
    submitEnrollmentConfirmation: () -> Unit,
    clearAllEnrollment: suspend () -> Unit,
    onNext: () -> Unit,
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    // Controls whether the state or province picker dialog is composed at the bottom of this
    // function.
    val isStatesDialogVisible = remember { mutableStateOf(false) }
    // Set only by the sign-up button, so a confirmation result that is already content when the
    // screen opens does not navigate by itself.
    val isSubmitted = remember { mutableStateOf(false) }
    // The draft shipping address starts as a copy of the billing address. Because remember has no
    // key, later changes to billingAddress do not reset a draft that is already held.
    val shippingAddressUncheckedSelectedState = remember { mutableStateOf(viewModelState.billingAddress) }
    // derivedStateOf reads the draft's value, so validation runs again whenever the draft is
    // replaced, for example after a state is picked in the dialog, and not on every recomposition.
    val shippingAddressErrors by remember {
        derivedStateOf {
            getShippingAddressValidationErrors(shippingAddressUncheckedSelectedState.value)
        }
    }
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the confirmation result, so this block runs again each time that result object
    // changes.
    LaunchedEffect(viewModelState.enrollmentConfirmationError) {
        // Both conditions are needed. A content result without a prior press is ignored, and a
        // press alone waits until the result arrives.
        if (viewModelState.enrollmentConfirmationError is LCE.Content && isSubmitted.value) {
            analyticsHelper.logView("", "", "")
            // clearAllEnrollment is suspending and is awaited before onNext, so the next
            // destination never sees leftover enrollment data. If the effect is cancelled by a new
            // key first, onNext is not called.
            clearAllEnrollment()
            onNext()
        }
    }
    // Back presses are only logged to analytics here; the block adds no navigation of its own.
    OnBackPressedEffect {
        analyticsHelper.logView("","","")

    }
    // Test tags inside this block get the enrollment prefix, which UI tests depend on.
    WithTestTagPrefix("enrollment") {
        CommonEnrollmentScreen(modifier = Modifier
            .testTag("confirmation")
            .fillMaxSize(),
            headerState = CommonEnrollmentHeaderState.create({
                // The header slot takes a composable lambda, so the title string is resolved
                // during composition.
                Text(text = stringResource(R.string.enrollment_confirmation_title))
            }),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = if (viewModelState.term) shippingAddressErrors.isEmpty() else true,
                buttonLoading = viewModelState.enrollmentConfirmationError is LCE.Loading,
                buttonAutomationTag = "sign_up_button",
                onButtonClick = {
                    isSubmitted.value = true
                    submitEnrollmentConfirmation()
                },
                buttonTitle = {
                    Text(text = stringResource(R.string.enrollment_sign_up))
                }
            ),
            sheetState = sheetState,
            bottomSheetContentState = CommonEnrollmentBottomSheetContentState(
                {
                    // Bottom sheet title; the sheet body below edits the draft address held in
                    // this function.
                    Text(text = stringResource(R.string.enrollment_shipping_address))
                },
                EnrollmentButtonState.NextButton.copy(
                    buttonEnabled = shippingAddressErrors.isEmpty(),
                    onButtonClick = {
                        updateShippingAddress(shippingAddressUncheckedSelectedState.value)
                        updateShippingAddressChoice(true)
                        coroutineScope.launch { sheetState.hide() }
                    },
                    buttonTitle = {
                        Text(
                            text = stringResource(
                                if (viewModelState.term) {
                                    // With term set, the sheet's primary action is worded for
                                    // another address, and a separate second button is shown
                                    // below.
                                    R.string.enrollment_shipping_checkbox_other
                                } else {
                                    // Without term, a single button covers both choices, since the
                                    // second action is passed as null.
                                    R.string.enrollment_shipping_checkbox_primary_or_other
                                }
                            )
                        )
                    }
                ),
                if (viewModelState.term) {
                    // The second action records the choice as false without saving the draft
                    // address. It is still disabled while the draft has validation errors.
                    EnrollmentButtonState.NextButton.copy(
                        buttonEnabled = shippingAddressErrors.isEmpty(),
                        onButtonClick = {
                            updateShippingAddressChoice(false)
                            coroutineScope.launch { sheetState.hide() }
                        },
                        buttonTitle = {
                            Text(text = stringResource(R.string.other_address))
                        }
                    )
                }
                else {null},
            ) {
                // Receives the MutableState itself rather than its value, so edits in the sheet
                // write straight to the draft that validation reads.
                StateProvinceSheetBodyContent(
                    shippingUncheckedSelectedState = shippingAddressUncheckedSelectedState,
                    shippingErrors = shippingAddressErrors,
                    showStateProvincesDialog = { isStatesDialogVisible.value = true },
                )
            },
        ) {
            // The summary shows billingAddress from the view model, not the draft shipping address
            // edited in the sheet.
            ConfirmationScreenBody(
                address = viewModelState.billingAddress,
                details = viewModelState.customerTotalDetails,
                lce = viewModelState.enrollmentConfirmationError,
                billingData = autoPayState
            )
        }

        // Picking an entry copies only its abbreviation into the draft's state field and closes
        // the dialog. Replacing the draft triggers validation again through the derived state.
        if (isStatesDialogVisible.value) {
            StatesDialogSelectionBox(
                statesList = statesList,
                onClick = { selected ->
                    shippingAddressUncheckedSelectedState.value =
                        shippingAddressUncheckedSelectedState.value.copy(state = selected.abbreviation)
                    isStatesDialogVisible.value = false
                }
            )
        }
    }
}

/**
 * Preview of the agreement text in its all-checked wording.
 */
@Composable
@Preview
internal fun EnrollmentConfirmationViewPreviewChecked() {
    PrePassTheme {
        EnrollFAQText(
            modifier = Modifier,
            allChecked = true
        )
    }
}

/**
 * Preview of the agreement text in its alternative wording, used when allChecked is false.
 */
@Composable
@Preview
internal fun EnrollmentConfirmationViewPreviewUnchecked() {
    PrePassTheme {
        EnrollFAQText(
            modifier = Modifier,
            allChecked = false
        )
    }
}

/**
 * Preview of the auto-pay legal text alone.
 */
@Composable
@Preview
internal fun EnrollmentConfirmationViewPreviewAutoPayLegalText() {
    PrePassTheme {
        AutoPayLegalText()
    }
}

/**
 * Read-only summary of the enrollment. The column scrolls vertically, so long legal text does not
 * push the error message off screen for good.
 */
@Composable
internal fun ConfirmationScreenBody(
    address: Address,
    details: CustomerTotalDetails,
    lce: LCE<EnrollmentConfirmationError, Unit>?,
    billingData: LCE<EnrollmentError, Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The nested prefixes combine, so the payment tags sit under both sign_up and payment.
        WithTestTagPrefix("sign_up") {

            WithTestTagPrefix("payment") {
                // Cost figures come from CustomerTotalDetails, the same object that
                // ContactSummaryView reads below.
                CostDetailSummaryView(costDetail = details)
            }
            // onClick is empty, so the billing address summary does nothing when tapped.
            AddressSummaryView(
                modifier = Modifier.padding(Padding().m),
                title = stringResource(R.string.enrollment_common_billing_payment_details),
                address = address,
                onClick = {},
            )
            WithTestTagPrefix("contact") {
                ContactSummaryView(details = details)
            }
            // The auto-pay legal text appears only when billingData is content and that content is
            // true. Loading and error states are left to LceComponent.
            com.pribedex.mobile.app.core.ui.components.LceComponent(billingData,
                content = {
                    if (it) AutoPayLegalText()
                }
            )
        }

        // Takes up the remaining column height so the error message sits after all summary
        // content.
        Spacer(modifier = Modifier.weight(1f))
        // lce is the confirmation submission result, shown separately from the auto-pay state
        // above.
        PostErrorMessage(error = lce)
    }


}

/**
 * Draws nothing when error is null. Otherwise LceComponent renders the state with an empty content
 * slot, so a successful result adds nothing visible from this function.
 */
@Composable
fun PostErrorMessage(error: LCE<*, *>?){
    error?.let {
        com.pribedex.mobile.app.core.ui.components.LceComponent(it) {

        }
    }
}

/**
 * Builds the agreement paragraph in two wordings and shows the one chosen by allChecked. Every
 * link in it opens through the platform URI handler.
 */
@Composable
internal fun EnrollFAQText(
    modifier: Modifier = Modifier,
    allChecked: Boolean = false,
) = WithTestTagPrefix("agreement") {

    val analyticsHelper = LocalAnalyticsHelper.current
    val uriHandler = LocalUriHandler.current
    // Underlined link style, used for the terms and privacy links.
    val linkStyleDefault =
        TextLinkStyles(
            style = SpanStyle(
                color = PrePassTheme.colors.linkColor,
                textDecoration = TextDecoration.Underline,
            ),
        )
    // Colour-only link style, used for the support phone link so it differs from the document
    // links.
    val linkStyle = TextLinkStyles(
        style = SpanStyle(
            color = PrePassTheme.colors.linkColor,
        ),
    )

    // Link targets are fixed in code rather than read from resources. The tel: target opens the
    // dialer through the URI handler, while supportLabel is only the visible text.
    val termsUrl = "https://vendor.example/terms"
    val privacyPolicyUrl = "https://vendor.example/privacy-policy"
    val supportText = "tel:+1-555-010-0100"
    val supportLabel = "1-555-010-0100"
    val brandLabel = stringResource(id = R.string.enrollment_brand)
    val agreeTermsAndServices = stringResource(id = R.string.enrollment_terms_services)
    val privacyPolicy = stringResource(id = R.string.enrollment_privacy_policy)
    val and = stringResource(id = R.string.enrollment_and)
    val toPause = stringResource(id = R.string.enrollment_to_pause)
    val enrollTermsAndCondition = stringResource(id = R.string.enrollment_agree_to)
    val agreeWithTerms = stringResource(id = R.string.enrollment_with_brand)
    val plzCallAdminAt = stringResource(id = R.string.enrollment_plz_call_admin_at)
    val bySigningText =
        stringResource(id = R.string.enrollment_by_signing)
    val authorizedWarnToPause = stringResource(id = R.string.enrollment_brand_warn)
    val onbehalfOfJurisdiction =
        stringResource(id = R.string.enrollment_onbehalf_of_jurisdiction)
    val everyTime = stringResource(id = R.string.enrollment_every_time)
    val scanTheTruck = stringResource(id = R.string.enrollment_scan_the_truck)
    val authorizeAndApprove =
        stringResource(id = R.string.enrollment_I_authorized_and_approve)

    // Built once and kept across recompositions. Since remember has no keys, a change to the
    // captured strings, styles or handlers after the first composition is not reflected.
    val allAcceptedText = remember {
        AnnotatedString.Builder().apply {
            append(enrollTermsAndCondition)
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                append(brandLabel)
            }
            append(onbehalfOfJurisdiction)
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                append(everyTime)
            }
            append(scanTheTruck)
            // LinkAnnotation.Url carries both the URL and an explicit listener. The listener
            // overrides default handling, so opening the URI relies on this call.
            withLink(
                LinkAnnotation.Url(
                    url = termsUrl,
                    styles = linkStyleDefault,
                    linkInteractionListener = {
                        uriHandler.openUri(termsUrl)
                    },
                ),
            ) {
                append(agreeTermsAndServices)
            }
            append(and)
            withLink(
                LinkAnnotation.Url(
                    url = privacyPolicyUrl,
                    styles = linkStyleDefault,
                    linkInteractionListener = {
                        uriHandler.openUri(privacyPolicyUrl)
                    },
                ),
            ) {
                append(privacyPolicy)
            }
            append(agreeWithTerms)
            append(authorizeAndApprove)
            append(plzCallAdminAt)
            // Only the support link also logs to analytics before opening, unlike the terms and
            // privacy links.
            withLink(
                LinkAnnotation.Url(
                    url = supportText,
                    styles = linkStyle,
                    linkInteractionListener = {
                        analyticsHelper.logView("", "", "")
                        uriHandler.openUri(supportText)
                    },
                ),
            ) {
                append(supportLabel)
            }
            append(toPause)
        }.toAnnotatedString()
    }

    // The alternative wording leaves out the jurisdiction, every-time and scan sentences and the
    // authorize-and-approve line. It uses bySigningText and authorizedWarnToPause in their place.
    val errorState = remember {
        AnnotatedString.Builder().apply {
            append(enrollTermsAndCondition)
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                append(brandLabel)
            }
            append(bySigningText)
            withLink(
                LinkAnnotation.Url(
                    url = termsUrl,
                    styles = linkStyleDefault,
                    linkInteractionListener = {
                        uriHandler.openUri(termsUrl)
                    },
                ),
            ) {
                append(agreeTermsAndServices)
            }
            append(and)
            withLink(
                LinkAnnotation.Url(
                    url = privacyPolicyUrl,
                    styles = linkStyleDefault,
                    linkInteractionListener = {
                        uriHandler.openUri(privacyPolicyUrl)
                    },
                ),
            ) {
                append(privacyPolicy)
            }
            append(agreeWithTerms)
            // This warning takes the place of authorizeAndApprove from the all-checked wording;
            // the rest of the tail is identical.
            append(authorizedWarnToPause)
            append(plzCallAdminAt)
            withLink(
                LinkAnnotation.Url(
                    url = supportText,
                    styles = linkStyle,
                    linkInteractionListener = {
                        analyticsHelper.logView("", "", "")
                        uriHandler.openUri(supportText)
                    },
                ),
            ) {
                append(supportLabel)
            }
            append(toPause)
        }.toAnnotatedString()
    }

    // The small fixed font size keeps the legal paragraph compact, and the caller's modifier gets
    // the prefixed text tag.
    Text(
        text = if (allChecked) allAcceptedText else errorState,
        modifier = modifier.testTagWithPrefix(tag = "text"),
        fontSize = 10.sp,
    )
}

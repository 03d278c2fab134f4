/*
 * Renders the enrollment payment step: the entry composable collects the view model's state,
 * builds a state/province list from two raw JSON resources and hands both, with view-model method
 * references, to a stateless view. The view keeps an editable copy of the billing address for a
 * bottom sheet, validates it through a supplied function and reacts to three LCE values:
 * updateBillingAddress hides the sheet after a save, navigateToNextPage drives the Next button,
 * and didCallSucceed triggers navigation once and then asks for a reset. Analytics events go
 * through LocalAnalyticsHelper as the sheet, state dropdown, autopay box and back button change.
 * Lower composables lay out the summary, address, autopay box and credit card form, and previews
 * follow.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CreditCardForm
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.util.json.readRawResource
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress.EnrollmentPaymentBillingAddressValidationError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentBottomSheetContentState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CustomerTotalRowView
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.PaymentSummary
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.commonRadioButtonColors
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.math.RoundingMode

/**
 * Stateful entry point that wires the view model to EnrollmentPaymentView; onNext is passed
 * straight through and is only called by the view once a submit reports success.
 */
@Composable
fun EnrollmentPaymentScreen(
    model: EnrollmentPaymentViewModel = hiltViewModel(),
    onNext: () -> Unit
) {
    // Each new emission of the view model's state recomposes this function and re-reads every
    // field passed below.
    val viewState by model.enrollmentPaymentState.collectAsState()

    val context = LocalContext.current

    val complexStatesList = arrayListOf<StatesProvinces>()

    var statesJson = context.readRawResource(R.raw.states)

    var abbreviationJson = context.readRawResource(R.raw.abbreviations)

    // Both resources decode with the same StatesProvinces serializer, so each list element has the
    // same shape whether it came from the states file or the abbreviations file.
    var alabamaStateList =
        Json.decodeFromString(ListSerializer(StatesProvinces.serializer()), statesJson)

    // The sorted copy is not used; the lists are added in their original order.
    alabamaStateList.sortedBy { it.name }

    var abbreviationList =
        Json.decodeFromString(ListSerializer(StatesProvinces.serializer()), abbreviationJson)

    abbreviationList.sortedBy { it.abbreviation }

    // The combined list holds the states entries first and then the abbreviation entries, each in
    // file order, and is what the state dropdown shows.
    complexStatesList.addAll(alabamaStateList)
    complexStatesList.addAll(abbreviationList)

    // Method references are wrapped in remember(model) so the lambdas keep the same identity
    // across recompositions and only change if a different view model instance is supplied.
    EnrollmentPaymentView(
        statesList = complexStatesList,
        address = viewState.address,
        updateAutoPayCheckBox = remember(model) { model::updateAutoPayChecked },
        creditCardInformation = viewState.creditCard,
        bankAccountInformation = viewState.bankAccount,
        updateBillingAddress = viewState.updateBillingAddress,
        navigateToNextPage = viewState.navigateToNextPage,
        creditCardFormErrorList = viewState.creditCardValidationErrors,
        bankAccountFormErrorList = viewState.bankAccountValidationErrors,
        selectedPaymentMethod = viewState.paymentMethod,
        customerTotal = viewState.customerTotals,
        autoPayChecked = viewState.autoPayChecked,
        didCallSucceed = viewState.didCallSucceed,
        onPaymentMethodSelected = remember(model) { model::updatePaymentMethodSelection },
        getBillingAddressValidationErrors = remember(model) { model::areBillingAddressFieldsValid },
        onBillingAddressUpdated = remember(model) { model::updateCompanyDetailsBillingInformation },
        onCreditCardUpdated = remember(model) { model::updateCreditCardInformation },
        onBankAccountUpdated = remember(model) { model::updateBankAccountInformation },
        onNextButtonClicked = remember(model) { model::onNextButtonClicked },
        resetApiCallStatus = remember(model) { model::resetApiCallStatus },
        onNext = onNext
    )
}

/**
 * Stateless payment view: all data comes in as parameters and every user action leaves through a
 * callback, which lets the previews drive it with fixed values and no view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnrollmentPaymentView(
    statesList: List<StatesProvinces>,
    address: Address,
    creditCardInformation: CreditCardInformation,
    bankAccountInformation: BankAccountInformation,
    selectedPaymentMethod: PaymentMethod,
    customerTotal: CustomerTotalDetails,
    creditCardFormErrorList: List<CreditCardValidationError>,
    bankAccountFormErrorList: List<EnrollmentPaymentBankAccountValidationError>,
    updateBillingAddress: LCE<*, *>? = LCE.Loading,
    navigateToNextPage: LCE<*, *>? = LCE.Loading,
    didCallSucceed: LCE<*, *>?,
    autoPayChecked: Boolean,
    updateAutoPayCheckBox: (Boolean) -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit = {},
    getBillingAddressValidationErrors: (Address) -> List<EnrollmentPaymentBillingAddressValidationError>,
    onBillingAddressUpdated: (Address) -> Unit = {},
    onCreditCardUpdated: (CreditCardInformation) -> Unit = {},
    onBankAccountUpdated: (BankAccountInformation) -> Unit = {},
    onNextButtonClicked: () -> Unit = {},
    resetApiCallStatus: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    // Analytics helper read from the composition local; every tracking call in this view goes
    // through it.
    val helper = LocalAnalyticsHelper.current
    // Editable copy of the billing address used by the bottom sheet, so edits stay local until the
    // add address button sends them through onBillingAddressUpdated.
    val addressState = remember {
        mutableStateOf(address)
    }
    // True while the state dropdown is shown; also shared with the sheet content and used as an
    // analytics key.
    val stateMenuState = remember {
        mutableStateOf(false)
    }
    val focusedState = remember {
        mutableStateOf(false)
    }
    // Set when the user presses the sheet's add address button, so that only a save started from
    // the sheet closes it.
    val addAddressClicked = remember {
        mutableStateOf(false)
    }
    // Tracks whether the sheet is meant to be open; set on the billing address click and cleared
    // once the sheet settles hidden.
    val showBottomSheet = remember {
        mutableStateOf(false)
    }
    // Guards navigation so a single successful submit calls onNext at most once; the Next button
    // resets it before each new submit.
    val navigationState = remember {
        mutableStateOf(false)
    }
    // Recomputed whenever addressState changes, so the add address button enables only when the
    // edited address returns no validation errors.
    val validationErrors by remember {
        derivedStateOf {
            getBillingAddressValidationErrors(addressState.value)
        }
    }

    val sheetState = rememberModalBottomSheetState()

    // show and hide on the sheet state are suspending, so they are launched in this
    // composition-bound scope from click handlers and effects.
    val currentScope = rememberCoroutineScope()

    // Whenever a new address arrives from the caller, it overwrites the local copy, discarding any
    // unsaved edits in the sheet.
    LaunchedEffect(key1 = address) {
        addressState.value = address
    }

    // Reacts only when updateBillingAddress changes to Content after a sheet save; Content that
    // arrives without addAddressClicked set leaves the sheet as it is.
    LaunchedEffect(key1 = updateBillingAddress) {
        if (updateBillingAddress is LCE.Content && addAddressClicked.value) {
            // The flag is cleared before hiding so a later Content emission does not hide the
            // sheet again unless the button was pressed anew.
            addAddressClicked.value = false
            currentScope.launch {
                sheetState.hide()
            }
        }
    }

    // Runs each time didCallSucceed changes; a Content value means the submit finished.
    LaunchedEffect(key1 = didCallSucceed) {
        if (didCallSucceed is LCE.Content) {
            // With navigationState already true, a repeated Content skips onNext and only the
            // reset runs.
            if (!navigationState.value) {
                navigationState.value = true
                helper.onNext()
                onNext()
            }
            // Reset runs on every Content, including when navigation was skipped, so the status
            // returns to its idle value before the next submit.
            resetApiCallStatus()
        }
    }
    // Keyed on both flags; with the field focused and the menu closed it reports the dropdown
    // opened, with the field focused and the menu open it reports a state change, and with the
    // field unfocused it reports nothing.
    LaunchedEffect(key1 = stateMenuState.value, key2 = focusedState.value) {
        helper.apply {
            if (focusedState.value && !stateMenuState.value) {
                onStateDropDownOpened()
            } else if (focusedState.value) {
                onStateChanged()
            }
        }
    }

    // Clears the shown flag once the sheet has settled hidden, whether it was dismissed or hidden
    // after saving.
    LaunchedEffect(key1 = sheetState.currentValue) {
        if (sheetState.currentValue == SheetValue.Hidden) {
            showBottomSheet.value = false
        }
    }

    // Keyed on the settled value and the shown flag but tests the target value: closing is
    // reported when the flag is false and the sheet heads to Hidden, opening when the flag is true
    // and the sheet heads to PartiallyExpanded; other combinations report nothing.
    LaunchedEffect(key1 = sheetState.currentValue, key2 = showBottomSheet.value) {
        if (!showBottomSheet.value && sheetState.targetValue == SheetValue.Hidden) {
            helper.onBottomSheetClosed()
        } else if (showBottomSheet.value && sheetState.targetValue == SheetValue.PartiallyExpanded) {
            helper.onBottomSheetOpened()
        }
    }

    // Back presses are only reported to analytics here; the lambda is remembered per helper so it
    // keeps its identity.
    OnBackPressedEffect(
        onBackPressed = remember(helper) { { helper.onBackPressed() } }
    )

    WithTestTagPrefix(prefix = "enrollment") {
        // The Next button is enabled only when navigateToNextPage is Content and shows loading
        // while it is Loading; with the default Loading it is disabled and spinning. Its click
        // clears navigationState first so the next successful submit can navigate.
        CommonEnrollmentScreen(
            modifier = Modifier
                .testTag("payment")
                .fillMaxSize(),
            headerState = CommonEnrollmentHeaderState.create(
                title = {
                    Text(text = stringResource(R.string.enrollment_payment_header_text))
                }
            ),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = navigateToNextPage is LCE.Content,
                buttonLoading = navigateToNextPage is LCE.Loading,
                onButtonClick = {
                    navigationState.value = false
                    onNextButtonClicked()
                }
            ),
            sheetState = sheetState,
            bottomSheetContentState = CommonEnrollmentBottomSheetContentState.DEFAULT.copy(
                title = {
                    Text(text = stringResource(R.string.enrollment_edit_billing_address_header_text))
                },
                positiveButtonState = EnrollmentButtonState.create(
                    buttonEnabled = validationErrors.isEmpty(),
                    buttonLoading = updateBillingAddress is LCE.Loading,
                    buttonTitle = {
                        Text(text = stringResource(R.string.dialog_add_address_button_text))
                    },
                    buttonAutomationTag = "payment_billing_address_add_address_button",
                    onButtonClick = {
                        onBillingAddressUpdated(addressState.value)
                        helper.onBillingAddressUpdateButtonPressed()
                        addAddressClicked.value = true
                    }
                ),
                content = {
                    BillingAddressBottomSheetContent(
                        billingAddressState = addressState,
                        billingAddressErrors = validationErrors,
                        stateMenuState = stateMenuState,
                        focusedState = focusedState
                    )
                }
            )
        ) {
            // The body shows the address passed in, not the sheet's edited copy, so sheet edits
            // appear on the page only after they are saved and a new address comes back.
            PaymentScreenBody(
                address = address,
                creditCardInformation = creditCardInformation,
                bankAccountInformation = bankAccountInformation,
                customerTotal = customerTotal,
                paymentMethod = selectedPaymentMethod,
                onBillingAddressClick = {
                    showBottomSheet.value = true
                    currentScope.launch {
                        // The shown flag is set before the sheet animates, so the open analytics
                        // event can fire once the target becomes PartiallyExpanded.
                        sheetState.show()
                    }
                },
                updateAutoPayCheckBoxClick = updateAutoPayCheckBox,
                postState = didCallSucceed,
                creditCardErrors = creditCardFormErrorList,
                bankAccountErrors = bankAccountFormErrorList,
                autoPayChecked = autoPayChecked,
                onCreditCardUpdated = onCreditCardUpdated,
                onBankAccountUpdated = onBankAccountUpdated,
                onPaymentMethodSelected = onPaymentMethodSelected
            )
        }
        // The state dropdown is drawn outside CommonEnrollmentScreen and only while the menu flag
        // is true.
        if (stateMenuState.value) {
            WithTestTagPrefix(prefix = "states") {
                // Choosing a state copies it into the local address, which reruns validation, then
                // closes the menu and reports the close.
                StatesDropdownView(
                    stateInfoList = statesList,
                    onStateSelected = {
                        addressState.value = addressState.value.copy(state = it)
                        stateMenuState.value = false
                        helper.onDropDownClosed()
                    },
                    onDropDownOpened = {
                        stateMenuState.value = true
                    }
                )
            }
        }
    }
}

/**
 * Page content below the header: a scrolling column with the summary, billing address, autopay box
 * and card form, plus the submit status pinned beneath it.
 */
@Composable
internal fun PaymentScreenBody(
    address: Address,
    creditCardInformation: CreditCardInformation,
    bankAccountInformation: BankAccountInformation,
    customerTotal: CustomerTotalDetails,
    postState: LCE<*, *>?,
    creditCardErrors: List<CreditCardValidationError>,
    bankAccountErrors: List<EnrollmentPaymentBankAccountValidationError>,
    paymentMethod: PaymentMethod,
    autoPayChecked: Boolean,
    updateAutoPayCheckBoxClick: (Boolean) -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    onCreditCardUpdated: (CreditCardInformation) -> Unit = {},
    onBankAccountUpdated: (BankAccountInformation) -> Unit = {},
    onBillingAddressClick: () -> Unit = {},
) {
    val helper = LocalAnalyticsHelper.current
    // The inner column takes weight 1f and scrolls, so the post status below it stays visible at
    // the bottom however long the form is.
    Column(
        Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WithTestTagPrefix(prefix = "payment") {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Only the total is rescaled: withScale with two places and HALF_UP turns 12.345
                // into 12.35 and 12.3 into 12.30, while vehicle count and service price are shown
                // as they come.
                PaymentSummary(
                    modifier = Modifier.padding(horizontal = PrePassTheme.paddings.horizontal.m),
                    bypassVehicleCount = customerTotal.vehicleCount.toString(),
                    servicePrice = customerTotal.offeringPrice.amount.toString(),
                    totalAmount = customerTotal.total.withScale(
                        2,
                        RoundingMode.HALF_UP
                    ).amount.toString(),
                    disclaimer = ""
                )

                WithTestTagPrefix(prefix = "billing_address") {
                    BillingAddressView(
                        riderAddressInformation = address,
                        buttonClicked = onBillingAddressClick
                    )
                }
                // A toggle sends the new value both to the state owner and to analytics; the
                // checkbox reflects the change only when a new autoPayChecked is passed back in.
                WithTestTagPrefix(prefix = "autopay") {
                    AutoPayCheckBoxView(
                        checked = autoPayChecked,
                        checkBoxChecked = {
                            updateAutoPayCheckBoxClick(it)
                            helper.onAutoPayboxCheckedOrUnchecked(autoPayChecked = it)
                        }
                    )
                }
                // The selection callback is wrapped in a lambda that forwards the chosen method
                // unchanged.
                PaymentFormSelector(
                    modifier = Modifier.fillMaxWidth(),
                    paymentMethod = paymentMethod,
                    creditCardInformation = creditCardInformation,
                    bankAccountInformation = bankAccountInformation,
                    creditCardErrors = creditCardErrors,
                    bankAccountErrors = bankAccountErrors,
                    onCreditCardUpdated = onCreditCardUpdated,
                    onBankAccountUpdated = onBankAccountUpdated,
                    onPaymentMethodSelected = { onPaymentMethodSelected(it) }
                )
            }
        }
        // Renders the submit status from didCallSucceed under the scrolling content.
        PostErrorMessage(postState = postState)
    }
}

/**
 * Shows the credit card option and, below it, the card form whenever the current method belongs to
 * the credit card group.
 */
@Composable
internal fun PaymentFormSelector(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethod,
    creditCardInformation: CreditCardInformation,
    bankAccountInformation: BankAccountInformation,
    creditCardErrors: List<CreditCardValidationError>,
    bankAccountErrors: List<EnrollmentPaymentBankAccountValidationError>,
    onCreditCardUpdated: (CreditCardInformation) -> Unit,
    onBankAccountUpdated: (BankAccountInformation) -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
) {
    val helper = LocalAnalyticsHelper.current
    Column(modifier) {
        WithTestTagPrefix(prefix = "credit_card") {
            // The credit card option is always drawn selected and enabled, and its click does
            // nothing, so selection here never calls onPaymentMethodSelected.
            PaymentMethodRadioButtonTextView(
                method = PaymentMethod.CREDIT_CARD,
                selected = true,
                enabled = true,
                onClick = {}
            )
        }
        WithTestTagPrefix(prefix = "method") {
            // Visibility follows the paymentMethod parameter alone; a method outside
            // creditCardMethods animates the form away.
            AnimatedVisibility(visible = paymentMethod in PaymentMethod.creditCardMethods) {
                CreditCardForm(
                    creditCardInformation = creditCardInformation,
                    creditCardValidationErrorList = creditCardErrors,
                    updateCreditCardInfo = onCreditCardUpdated
                )
            }
        }
    }
}

/**
 * One selectable row pairing a radio button with the method's display text; the whole row carries
 * the click.
 */
@Composable
internal fun PaymentMethodRadioButtonTextView(
    modifier: Modifier = Modifier,
    method: PaymentMethod,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the radio button takes no clicks of its own, so taps anywhere on the
        // row go through the Row's clickable and its onClick.
        RadioButton(
            modifier = Modifier
                .testTagWithPrefix(tag = "radio_button")
                .size(24.dp),
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors = commonRadioButtonColors()
        )
        // Label text comes from the method's value field.
        Text(
            modifier = Modifier
                .testTagWithPrefix(tag = "text")
                .padding(start = 4.dp),
            text = method.value,
            style = PrePassTheme.typography.bodyMedium.copy(
                color = PrePassTheme.colors.standard.onSurface,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Displays a submit status through LceComponent with empty content; a null status draws nothing.
 */
@Composable
fun PostErrorMessage(
    postState: LCE<*, *>?
) {
    postState?.let {
        LceComponent(it) { }
    }
}

/**
 * Preview with an empty states list and every LCE set to Loading, so the Next button shows as
 * disabled and loading and the sheet's add address button shows loading.
 */
@Preview
@Composable
internal fun EmptyEnrollmentPaymentScreenPreview() {
    PrePassTheme {
        EnrollmentPaymentView(
            statesList = listOf(),
            address = EnrollmentPaymentPreviewProviders.fakeAddress,
            creditCardInformation = EnrollmentPaymentPreviewProviders.fakeCreditCardInfo,
            bankAccountInformation = EnrollmentPaymentPreviewProviders.fakeBankAccountInfo,
            selectedPaymentMethod = EnrollmentPaymentPreviewProviders.fakePaymentMethod,
            customerTotal = EnrollmentPaymentPreviewProviders.fakeCustomerTotalDetails,
            creditCardFormErrorList = listOf(),
            bankAccountFormErrorList = listOf(),
            updateBillingAddress = LCE.Loading,
            navigateToNextPage = LCE.Loading,
            didCallSucceed = LCE.Loading,
            autoPayChecked = EnrollmentPaymentPreviewProviders.fakeAutoPayChecked,
            onPaymentMethodSelected = {},
            getBillingAddressValidationErrors = { listOf() },
            updateAutoPayCheckBox = {}
        )
    }
}

/**
 * Preview of the full payment view built from the shared fake address, card, bank account, totals
 * and autopay values.
 */
@Preview
@Composable
internal fun EnrollmentPaymentScreenPreview() {
    PrePassTheme {
        EnrollmentPaymentView(
            statesList = listOf(),
            address = EnrollmentPaymentPreviewProviders.fakeAddress,
            creditCardInformation = EnrollmentPaymentPreviewProviders.fakeCreditCardInfo,
            bankAccountInformation = EnrollmentPaymentPreviewProviders.fakeBankAccountInfo,
            selectedPaymentMethod = EnrollmentPaymentPreviewProviders.fakePaymentMethod,
            customerTotal = EnrollmentPaymentPreviewProviders.fakeCustomerTotalDetails,
            creditCardFormErrorList = listOf(),
            bankAccountFormErrorList = listOf(),
            updateBillingAddress = LCE.Loading,
            navigateToNextPage = LCE.Loading,
            didCallSucceed = LCE.Loading,
            autoPayChecked = EnrollmentPaymentPreviewProviders.fakeAutoPayChecked,
            onPaymentMethodSelected = {},
            getBillingAddressValidationErrors = { listOf() },
            updateAutoPayCheckBox = {}
        )
    }
}

/**
 * Body-only preview; postState is Content(Unit), so PostErrorMessage renders the LceComponent for
 * a content state.
 */
@Preview
@Composable
internal fun EnrollmentPaymentScreenBodyPreview() {
    PrePassTheme {
        PaymentScreenBody(
            address = EnrollmentPaymentPreviewProviders.fakeAddress,
            creditCardInformation = EnrollmentPaymentPreviewProviders.fakeCreditCardInfo,
            bankAccountInformation = EnrollmentPaymentPreviewProviders.fakeBankAccountInfo,
            customerTotal = EnrollmentPaymentPreviewProviders.fakeCustomerTotalDetails,
            paymentMethod = EnrollmentPaymentPreviewProviders.fakePaymentMethod,
            creditCardErrors = listOf(),
            bankAccountErrors = listOf(),
            onPaymentMethodSelected = {},
            autoPayChecked = EnrollmentPaymentPreviewProviders.fakeAutoPayChecked,
            updateAutoPayCheckBoxClick = {},
            postState = LCE.Content(Unit)
        )
    }
}

/**
 * Preview of the payment method row in its unselected state.
 */
@Preview
@Composable
internal fun PreviewPaymentMethodTextViewNotSelected() {
    PrePassTheme {
        PaymentMethodRadioButtonTextView(
            modifier = Modifier,
            method = PaymentMethod.CREDIT_CARD,
            selected = false,
            enabled = true,
            onClick = {}
        )
    }
}

/**
 * Preview of the payment method row in its selected state.
 */
@Preview
@Composable
internal fun PreviewPaymentMethodTextViewSelected() {
    PrePassTheme {
        PaymentMethodRadioButtonTextView(
            modifier = Modifier,
            method = PaymentMethod.CREDIT_CARD,
            selected = true,
            enabled = true,
            onClick = {}
        )
    }
}

/**
 * Preview with PaymentMethod.CREDIT_CARD, so the card form is visible only if that value is in
 * PaymentMethod.creditCardMethods.
 */
@Preview
@Composable
internal fun PreviewRadioFormSelector() {
    PrePassTheme {
        PaymentFormSelector(
            paymentMethod = PaymentMethod.CREDIT_CARD,
            creditCardInformation = EnrollmentPaymentPreviewProviders.fakeCreditCardInfo,
            bankAccountInformation = EnrollmentPaymentPreviewProviders.fakeBankAccountInfo,
            onPaymentMethodSelected = {},
            onCreditCardUpdated = {},
            onBankAccountUpdated = {},
            creditCardErrors = listOf(),
            bankAccountErrors = listOf()
        )
    }
}

/**
 * Summary preview fed literal strings, so no rounding or formatting from PaymentScreenBody
 * applies.
 */
@Preview
@Composable
internal fun EnrollmentPaymentSubtitlePreview() {
    PrePassTheme {
        PaymentSummary(
            bypassVehicleCount = "3",
            servicePrice = "200",
            totalAmount = "600",
            disclaimer = ""
        )
    }
}

/**
 * Preview of a single totals row with a fixed 60 dp label width and a literal cost string.
 */
@Preview
@Composable
internal fun EnrollmentPaymentSubtitleItemPreview() {
    PrePassTheme {
        CustomerTotalRowView(
            label = R.string.enrollment_customer_total_subtotal,
            labelModifier = Modifier.width(60.dp),
            cost = "600"
        )
    }
}

/*
 * Small composables and sample values for the enrollment payment step. The billing-address views
 * send edits back through MutableState holders that the caller owns. The sheet form writes each
 * edited Address into billingAddressState. Tapping its state field sets both focusedState and
 * stateMenuState to true, so the caller can open the states menu. The states menu passes on only
 * the abbreviation of the picked entry. The autopay checkbox forwards each toggle unchanged. The
 * preview object supplies fixed data, so previews look the same on every run.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress.EnrollmentPaymentBillingAddressValidationError
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CheckboxWithLabel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBox
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import org.joda.money.BigMoney
import org.joda.money.CurrencyUnit

/** The billing address summary, with its edit action opening the address sheet. */
@Composable
internal fun BillingAddressView(riderAddressInformation: Address, buttonClicked: () -> Unit) =
    AddressSummaryContent(riderAddressInformation, buttonClicked).invoke()

/** The autopay checkbox; the caller reports the toggle. */
@Composable
internal fun AutoPayCheckBoxView(checked: Boolean, checkBoxChecked: (Boolean) -> Unit) = CheckboxWithLabel(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = PrePassTheme.paddings.horizontal.m, vertical = PrePassTheme.paddings.vertical.l),
    checked = checked,
    onCheckedChange = checkBoxChecked,
    label = stringResource(id = R.string.autopay_checkbox_label),
)

/**
 * The billing address form of the sheet. Edits go into the draft in [billingAddressState]; the state
 * field opens the states menu.
 */
@Composable
internal fun BillingAddressBottomSheetContent(
    billingAddressState: MutableState<Address>,
    billingAddressErrors: List<EnrollmentPaymentBillingAddressValidationError>,
    stateMenuState: MutableState<Boolean>,
    focusedState: MutableState<Boolean>,
) = EnrollmentPaymentBillingAddressBottomSheet(
    addressInformation = billingAddressState.value,
    billingAddressValidationError = billingAddressErrors,
    showStatesDialog = {
        focusedState.value = true
        stateMenuState.value = true
    },
    updateBillingAddress = { billingAddressState.value = it },
)

/** The states menu: a pick hands on the state's abbreviation. */
@Composable
internal fun StatesDropdownView(
    stateInfoList: List<StatesProvinces>,
    onStateSelected: (String) -> Unit,
    onDropDownOpened: () -> Unit,
) = StatesDialogSelectionBox(
    statesList = stateInfoList,
    onClick = { onStateSelected(it.abbreviation) },
)

/** The label of a payment method. */
internal val PaymentMethod.value: String
    get() = when (this) {
        // The labels are fixed English text, not string resources, so they do not change with the
        // device language. The when has no else branch. Because it is used as an expression,
        // adding a PaymentMethod constant stops compilation here until that constant gets its own
        // label.
        PaymentMethod.CREDIT_CARD -> "Credit Card"
        PaymentMethod.BANK_ACCOUNT -> "Bank Account"
    }

/** Sample values for the payment previews. */
internal object EnrollmentPaymentPreviewProviders {
    /**
     * Sample billing address built from positional arguments. The fourth argument is a two-letter
     * state code, the same form that StatesDropdownView passes on when a state is picked.
     */
    val fakeAddress = Address("PrePass Trucking", "123 Main St", "Phoenix", "AZ", "85001", false)
    /**
     * Sample card data for previews. Every argument is a fixed string, so the previews render the
     * same each time.
     */
    val fakeCreditCardInfo = CreditCardInformation("4111111111111111", "Jane Doe", "1230", "123")
    /**
     * Sample bank data given as four fixed strings. The first and third arguments share one value,
     * and the second and fourth share another.
     */
    val fakeBankAccountInfo = BankAccountInformation("123456789", "122105155", "123456789", "122105155")
    val fakePaymentMethod = PaymentMethod.CREDIT_CARD
    /**
     * Worked total: 3 vehicles at USD 200 each give the USD 600 total. The total is given
     * directly, not computed, so changing vehicleCount or offeringPrice means changing total to
     * match. No offering id or contact is set, so previews that read them get null.
     */
    val fakeCustomerTotalDetails = CustomerTotalDetails(
        vehicleCount = 3,
        offeringPrice = BigMoney.of(CurrencyUnit.USD, 200.0),
        total = BigMoney.of(CurrencyUnit.USD, 600.0),
        offeringID = null,
        contact = null,
    )
    val fakeAutoPayChecked = false
}

/*
 * Bundles the payment screen's values, change callbacks and bottom-sheet handles into one object
 * whose invoke renders the payment screen body. invoke passes everything to a private helper. That
 * helper fills in defaults for a missing card, bank account or payment method and ignores method
 * changes while selection is disabled. A billing address click goes to a remembered
 * SheetOpenAction built from the coroutine scope, the sheet state and the sheet visibility flag,
 * so the body itself holds no sheet logic.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.CoroutineScope

/**
 * Holds one snapshot of the screen's data and callbacks. A new instance is needed to show new
 * values, because every field is a read-only val.
 */
internal class BillingPaymentContent(
    private val address: Address,
    private val creditCard: CreditCardInformation?,
    private val bankAccount: BankAccountInformation?,
    private val customerTotal: CustomerTotalDetails,
    private val lce: LCE<*, *>,
    private val states: List<StatesProvinces>,
    private val paymentMethods: List<PaymentMethod>,
    private val paymentMethod: PaymentMethod?,
    private val selectionEnabled: Boolean,
    private val onCreditCardChange: (CreditCardInformation) -> Unit,
    private val onBankAccountChange: (BankAccountInformation) -> Unit,
    private val onPaymentMethodChange: (PaymentMethod) -> Unit,
    private val onAddressChange: (Address) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetVisibleState: MutableState<Boolean>,
) {
    /**
     * Rendering goes entirely through the private helper. Only the sheet-opening handler is built
     * here, because it needs remember and the sheet handles.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The payment method shown falls back in order. A null paymentMethod with list [X, Y]
        // gives X. A null paymentMethod with an empty list gives PaymentMethod.CREDIT_CARD. A null
        // card or bank account becomes its EMPTY value.
        invokePaymentScreenBody(
            address = address,
            creditCard = creditCard,
            bankAccount = bankAccount,
            customerTotal = customerTotal,
            lce = lce,
            states = states,
            paymentMethods = paymentMethods,
            paymentMethod = paymentMethod,
            selectionEnabled = selectionEnabled,
            onCreditCardChange = onCreditCardChange,
            onBankAccountChange = onBankAccountChange,
            onPaymentMethodChange = onPaymentMethodChange,
            onAddressChange = onAddressChange,
            analyticsTracker = remember(scope, sheetState) {
                // Keyed on scope and sheetState, so the same handler instance survives
                // recompositions and is rebuilt only when either key changes. It is handed on as
                // the billing address click handler.
                SheetOpenAction(scope, sheetState, sheetVisibleState)
            },
        )
    }
}

/**
 * The payment screen body for [BillingPaymentContent]'s values: [analyticsTracker] opens the billing
 * address sheet. Form errors and autopay are not part of these values, so none are shown.
 */
@Composable
private fun invokePaymentScreenBody(
    address: Address,
    creditCard: CreditCardInformation?,
    bankAccount: BankAccountInformation?,
    customerTotal: CustomerTotalDetails,
    lce: LCE<*, *>,
    states: List<StatesProvinces>,
    paymentMethods: List<PaymentMethod>,
    paymentMethod: PaymentMethod?,
    selectionEnabled: Boolean,
    onCreditCardChange: (CreditCardInformation) -> Unit,
    onBankAccountChange: (BankAccountInformation) -> Unit,
    onPaymentMethodChange: (PaymentMethod) -> Unit,
    onAddressChange: (Address) -> Unit,
    analyticsTracker: () -> Unit,
) = PaymentScreenBody(
    address = address,
    creditCardInformation = creditCard ?: CreditCardInformation.EMPTY,
    bankAccountInformation = bankAccount ?: BankAccountInformation.EMPTY,
    customerTotal = customerTotal,
    postState = lce,
    creditCardErrors = emptyList(),
    bankAccountErrors = emptyList(),
    paymentMethod = paymentMethod ?: paymentMethods.firstOrNull() ?: PaymentMethod.CREDIT_CARD,
    autoPayChecked = false,
    updateAutoPayCheckBoxClick = {},
    onPaymentMethodSelected = { if (selectionEnabled) onPaymentMethodChange(it) },
    onCreditCardUpdated = onCreditCardChange,
    onBankAccountUpdated = onBankAccountChange,
    onBillingAddressClick = analyticsTracker,
)

/*
 * Composables for the enrollment confirmation screen, plus adapters that let previews build the
 * domain models from differently named parameters. Each view wraps a shared enrollment component
 * and fixes its padding, strings or callbacks. The shipping sheet writes every edit straight into
 * the MutableState it is given, so the caller owns the draft address. The cost summary rounds the
 * total half up to two decimals before printing it, so a total of 12.345 shows as 12.35, while the
 * per-vehicle price is printed unrounded.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.shipping.EnrollmentConfirmationShippingAddressValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ContactInformationSummaryView
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.PaymentSummary
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel.EnrollmentConfirmationState
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import java.math.RoundingMode
import java.util.UUID
import org.joda.money.BigMoney

/** The shipping address form of the sheet, editing the draft in [shippingUncheckedSelectedState]. */
@Composable
internal fun ColumnScope.StateProvinceSheetBodyContent(
    shippingUncheckedSelectedState: MutableState<Address>,
    shippingErrors: List<EnrollmentConfirmationShippingAddressValidationError>,
    showStateProvincesDialog: () -> Unit,
) = EnrollmentConfirmationBottomSheet(
    addressInformation = shippingUncheckedSelectedState.value,
    billingAddressValidationError = shippingErrors,
    showStatesDialog = showStateProvincesDialog,
    updateBillingAddress = { shippingUncheckedSelectedState.value = it },
)

/** Vehicle count, price per vehicle and total of the enrollment. */
@Composable
internal fun CostDetailSummaryView(costDetail: CustomerTotalDetails) = PaymentSummary(
    modifier = Modifier.padding(horizontal = PrePassTheme.paddings.horizontal.m),
    bypassVehicleCount = costDetail.vehicleCount.toString(),
    servicePrice = costDetail.offeringPrice.amount.toString(),
    totalAmount = costDetail.total.withScale(2, RoundingMode.HALF_UP).amount.toString(),
    disclaimer = "",
)

/** The contact the enrollment was made for. */
@Composable
internal fun ContactSummaryView(details: CustomerTotalDetails) = ContactInformationSummaryView(
    modifier = Modifier.padding(horizontal = PrePassTheme.paddings.horizontal.m),
    title = stringResource(R.string.enrollment_steps_contact),
    contact = details.contact,
    onClick = {},
)

/** The note shown when the payment method is charged automatically. */
@Composable
internal fun AutoPayLegalText(modifier: Modifier = Modifier) = Text(
    text = stringResource(R.string.autopay_checkbox_label),
    modifier = modifier
        .padding(horizontal = PrePassTheme.paddings.horizontal.m)
        .testTagWithPrefix(tag = "autopay_text"),
    fontSize = 10.sp,
)

// The sample-data forms the confirmation previews are written in.

internal fun Address(title: String, addressLine1: String, city: String, state: String, zipCode: String, isPrimary: Boolean) =
    Address(companyName = title, streetAddress = addressLine1, city = city, state = state, zipOrPostalCode = zipCode, isAPOBox = false)

/**
 * The first and last names become the given and family names; the email and phone pass through
 * unchanged.
 */
internal fun EnrollmentContact(firstName: String, lastName: String, email: Email, phone: Phonenumber.PhoneNumber) =
    EnrollmentContact(givenName = firstName, familyName = lastName, email = email, phoneNumber = phone)

/**
 * Maps the preview names onto the model: totalUnits to vehicleCount, oneTimeCharge to
 * offeringPrice, monthlyDue to total, contactInfo to contact, and billingAddressId wrapped as the
 * offering id. The inner call with these named arguments resolves to the model's own copy, so
 * every other field is kept.
 */
internal fun CustomerTotalDetails.copy(
    totalUnits: Int,
    oneTimeCharge: BigMoney,
    monthlyDue: BigMoney,
    billingAddressId: UUID,
    contactInfo: EnrollmentContact,
) = copy(vehicleCount = totalUnits, offeringPrice = oneTimeCharge, total = monthlyDue, offeringID = EnrollmentOfferingId(billingAddressId), contact = contactInfo)

/**
 * Adapts callback parameters to the state-based view. The state goes in as viewModelState and
 * checkboxState as autoPayState. Editing the shipping address ignores the new value and only calls
 * onEditClick. A shipping choice of true opens the shipping address and false the billing one.
 * Validation always reports no errors, and clearing the enrollment or moving on does nothing.
 */
@Composable
internal fun EnrollmentConfirmationView(
    state: EnrollmentConfirmationState,
    checkboxState: LCE<EnrollmentError, Boolean>,
    statesList: List<StatesProvinces>,
    openBillingAddressAction: () -> Unit,
    openShippingAddressAction: () -> Unit,
    onEditClick: () -> Unit,
    openLegalStepWithParam: () -> Unit,
    performFinalEnroll: () -> Unit,
    showSnackBar: () -> Unit,
) = EnrollmentConfirmationView(
    viewModelState = state,
    autoPayState = checkboxState,
    statesList = statesList,
    updateShippingAddress = { onEditClick() },
    updateShippingAddressChoice = { if (it) openShippingAddressAction() else openBillingAddressAction() },
    getShippingAddressValidationErrors = { emptyList() },
    submitEnrollmentConfirmation = performFinalEnroll,
    clearAllEnrollment = {},
    onNext = {},
)

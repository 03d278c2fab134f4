/*
 * Building blocks of the company details enrollment screen: analytics helpers keyed by
 * EnrollmentAnalytics labels, click and test-tag modifiers, and composables for the error bar, the
 * IFTA form, list card and prompt card, the state picker and a scrollable modal. Most are thin
 * wrappers that fix parameters of shared enrollment or design-system components and pass callbacks
 * on unchanged. A modal being shown is reported through trackScreenView as an opened menu, and a
 * tapped control through trackClickEvent as a button event. Test tags go through
 * testTagWithPrefix, so each final tag depends on the prefix it adds.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentIftaFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuToggle
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBox
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.errorBackground
import com.pribedex.mobile.app.libs.designsystem.theme.linkColor

/**
 * The company details screen's tracked views (modals) and clicks, by their reported name.
 */
internal enum class EnrollmentAnalytics(val label: String) {
    /**
     * Only the label reaches analytics. Renaming an entry changes nothing in the reports, while
     * changing a label changes the reported name.
     */
    AddIFTA("add_ifta"),
    StatesModal("states_modal"),
    IftaExpirationDateModal("ifta_expiration_date_modal"),
    IftaListModal("ifta_list_modal"),
    AddIftaModal("add_ifta_modal"),
    CompanyStateSelected("company_state"),
    CompanyName("company_name_text_field"),
    StreetAddress("street_address_text_field"),
    City("city_text_field"),
    ZipCode("zip_code_text_field"),
}

/** A modal shown on the company details screen counts as an opened menu. */
internal fun AnalyticsHelper.trackScreenView(view: EnrollmentAnalytics) = trackMenuToggle(view.label, true)

/**
 * Any entry can be sent here, modal entries included. Each becomes a button event named by its
 * label, on the page "company_details".
 */
internal fun AnalyticsHelper.trackClickEvent(click: EnrollmentAnalytics) =
    trackUxEvent(CommonUxEvent.ButtonEvent(click.label, "company_details"))

/**
 * composed gives each use its own remembered interaction source, and with a null indication the
 * tap runs onClick without drawing a ripple.
 */
internal fun Modifier.noRippleClick(onClick: () -> Unit) = composed {
    clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/**
 * The tag handed to testTagWithPrefix is "item_" plus the index, for example "item_3" for index 3.
 */
@Composable
internal fun Modifier.testTagWithSuffix(index: Int) = testTagWithPrefix(tag = "item_$index")

/** Error banner with a title, a subtitle and one action. */
@Composable
internal fun FusionErrorBar(title: String, subtitle: String, action: String, onActionClick: () -> Unit, onClick: () -> Unit) {
    // Taps on the bar itself go to onClick, while the action button below handles its own taps
    // through onActionClick.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(PrePassTheme.paddings.surrounding.s)) {
        Text(text = title, modifier = Modifier.testTagWithPrefix(tag = "title"), color = PrePassTheme.colors.errorBackground)
        Text(text = subtitle, modifier = Modifier.testTagWithPrefix(tag = "subtitle"))
        TextButton(onClick = onActionClick, modifier = Modifier.testTagWithPrefix(tag = "action")) { Text(text = action) }
    }
}

/** The IFTA add/edit form of the bottom sheet. */
@Composable
internal fun IftaDetailsForm(
    iftaDetails: IftaDetails,
    validationErrors: List<EnrollmentIftaFormValidationError>,
    datePickerOpen: androidx.compose.runtime.MutableState<Boolean>,
    onStateClick: () -> Unit,
    onIftaDetailsChanged: (IftaDetails) -> Unit,
) = CompanyDetailsBottomSheetContent(iftaDetails, validationErrors, enabled = true, onStateClick, onIftaDetailsChanged)

/**
 * A picked state is passed on together with its abbreviation as the second argument.
 */
@Composable
internal fun CompanyDetailsStatePicker(
    states: List<StatesProvinces>,
    selectedState: StatesProvinces,
    onStateSelected: (StatesProvinces?, String) -> Unit,
) = StatesDialogSelectionBox(states) { onStateSelected(it, it.abbreviation) }

internal enum class FusionModalButtonAction { Normal }

/**
 * FusionScrollableModal reads the text, modifier and onClick of this for its confirm button.
 */
internal class FusionModalButton(
    val modifier: Modifier,
    val text: String,
    val action: FusionModalButtonAction,
    val onClick: () -> Unit,
)

/** A dialog whose body scrolls, with one confirming button. */
@Composable
internal fun FusionScrollableModal(
    modifier: Modifier,
    prompt: String,
    positiveButton: FusionModalButton,
    onModalClosed: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = PrePassModal(
    onDismissRequest = onModalClosed,
    confirmButton = { TextButton(positiveButton.onClick, positiveButton.modifier) { Text(positiveButton.text) } },
    modifier = modifier,
    title = { Text(prompt) },
    text = { Column(Modifier.verticalScroll(rememberScrollState()), content = content) },
)

internal enum class FusionLinkButtonState { Primary }

/**
 * The link is drawn as padded, link-colored text, so any click handling has to come in through the
 * modifier.
 */
@Composable
internal fun FusionLinkButton(modifier: Modifier, state: FusionLinkButtonState, text: String) {
    Text(text = text, modifier = modifier.padding(PrePassTheme.paddings.surrounding.s), color = PrePassTheme.colors.linkColor)
}

/** One IFTA of the list: a tap hands it on, the edit icon opens it in the form. */
@Composable
internal fun IftaCardView(modifier: Modifier, ifta: IftaDetails, onDetailSelected: (IftaDetails) -> Unit, onClick: () -> Unit) {
    // A tap on the card calls onClick with no argument; only the edit icon passes this IFTA on,
    // through onDetailSelected.
    Card(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(PrePassTheme.paddings.surrounding.s), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(text = ifta.number, modifier = Modifier.testTagWithPrefix(tag = "number"))
                // The state and the expiration date share one line, separated by a space.
                Text(text = "${ifta.state} ${ifta.expirationDate}", modifier = Modifier.testTagWithPrefix(tag = "details"))
            }
            IconButton(onClick = { onDetailSelected(ifta) }) { Icon(Icons.Rounded.Edit, stringResource(R.string.edit_ifta)) }
        }
    }
}

/**
 * The receiver is RowScope because weight(1f) is only available inside a Row, so the field takes
 * the width its siblings leave. The error message passed alongside isError is always the
 * empty-field text.
 */
@Composable
internal fun RowScope.CompanyStateField(stateName: String, isError: Boolean, onClick: () -> Unit) =
    EnrollmentDialogTextBoxButton(
        modifier = Modifier.weight(1f).testTagWithPrefix(tag = "field"),
        label = stringResource(R.string.enrollment_state_label),
        isError = isError,
        errorMessage = stringResource(R.string.enrollmentEmptyFieldErrorMessage),
        userInput = stateName,
        onClick = onClick,
    )

/** The card that asks for the fleet's IFTA. */
@Composable
internal fun EnrollmentActionToChecklistCardView(addIftaToFleetInfo: () -> Unit) {
    // The vertical padding comes before clickable in the chain, so the padded margin around the
    // card does not call addIftaToFleetInfo.
    Card(Modifier.fillMaxWidth().padding(vertical = PrePassTheme.paddings.vertical.s).clickable(onClick = addIftaToFleetInfo)) {
        Text(text = stringResource(R.string.enrollment_add_ifta), modifier = Modifier.padding(PrePassTheme.paddings.surrounding.m).testTagWithPrefix(tag = "add_ifta"))
    }
}

/** The IFTA details with [state] in place of their state, for Java callers (its copy is mangled). */
internal fun IftaDetails.withState(state: String) = copy(state = state)

/*
 * Renders read-only summaries of an enrollment address or contact as a bold title row, with an
 * optional tappable label, above grayed-out detail lines. AddressSummaryView and
 * ContactInformationSummaryView both reuse AddressTitle for the header and pass their data to a
 * private subtitle composable wrapped in SensitiveComposable. Each subtitle builds its lines in a
 * fixed order, pairs them with test-tag prefixes, drops empty ones and draws the rest through
 * GrayedOutTextView. Colors, paddings and font sizes all come from PrePassTheme.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pribedex.mobile.app.core.analytics.uxcam.recorder.SensitiveComposable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

// Private low-levels

@Composable
private fun GrayedOutTextView(
    modifier: Modifier = Modifier,
    s: String
) {
    // Both subtitles draw their detail lines through this, so every line gets the same muted 13sp
    // style.
    Text(
        modifier = modifier,
        text = s,
        style = TextStyle(
            color = PrePassTheme.colors.standard.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )
    )
}

@Composable
private fun AddressTitle(
    title: String,
    modifier: Modifier = Modifier,
    onEditClick: () -> Unit,
    showEdit: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Text(
            modifier = Modifier.testTagWithPrefix(tag = "text"),

            text = "$title",
            style = TextStyle(
                color = PrePassTheme.colors.standard.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // Only this label carries the clickable modifier, so when showEdit is false the caller's
        // onEditClick can never fire.
        if (showEdit) {
            WithTestTagPrefix(prefix = "edit") {
                Text(
                    modifier = Modifier
                        .testTagWithPrefix(tag = "text")
                        .padding(horizontal = PrePassTheme.paddings.horizontal.m)
                        .clickable { onEditClick.invoke() },
                    text = stringResource(id = 2131820881),
                    style = TextStyle(
                        color = PrePassTheme.colors.standard.onSurface,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}

@Composable
private fun AddressSubtitle(
    modifier: Modifier = Modifier,
    address: Address
) {
    // Lines appear top to bottom in this order, and the last one joins city, state and zip into a
    // single row.
    val initList = listOf(
        address.companyName,
        address.streetAddress,
        "${address.city}, ${address.state} ${address.zipOrPostalCode}"
    )
    // This list must keep the same length and order as initList, because zip pairs the two lists
    // by position and drops any entries without a partner.
    val tagsList = listOf(
        "company_name",
        "street_address",
        "city_state_zip"
    )

    // A line is kept only if, after trimming, it is neither blank nor a lone comma. With city,
    // state and zip all empty, the third line is ",  ", which trims to "," and is dropped. With
    // only city "Austin", it becomes "Austin,  " and is kept, shown untrimmed.
    val validInitList = initList.zip(tagsList).filter { it.first.trim().isNotBlank() && it.first.trim() != "," }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // Each surviving line is tagged under the prefix it was paired with, so tags still match
        // their content after earlier lines are filtered out.
        validInitList.forEach { (line, tag) ->
            WithTestTagPrefix(prefix = tag) {
                GrayedOutTextView(
                    modifier = Modifier
                        .testTagWithPrefix(tag = "text")
                        .padding(vertical = PrePassTheme.paddings.vertical.s),
                    s = line
                )
            }
        }
    }
}

@Composable
private fun ContactInformationSubtitle(
    modifier: Modifier = Modifier,
    contact: EnrollmentContact
) {
    // Formats the number with libphonenumber's NATIONAL style, which leaves out the country
    // calling code.
    val formattedPhoneNumber =
        PhoneNumberUtil.getInstance().format(contact.phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)

    // A contact with both names empty yields " ", which the filter below removes, as it also
    // removes an empty email or phone string.
    val initList = listOf(
        "${contact.givenName} ${contact.familyName}",
        contact.email.value,
        formattedPhoneNumber
    )
    val tagsList = listOf(
        "name",
        "email",
        "phone_number"
    )

    val validInitList = initList.zip(tagsList).filter { it.first.trim().isNotBlank() && it.first.trim() != "," }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        validInitList.forEach { (line, tag) ->
            WithTestTagPrefix(prefix = tag) {
                GrayedOutTextView(
                    modifier = Modifier
                        .testTagWithPrefix(tag = "text")
                        .padding(vertical = PrePassTheme.paddings.vertical.s),
                    s = line
                )
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
fun PreviewGrayedOutTextView() {
    PrePassTheme {
    }
}

@Preview(showBackground = false)
@Composable
fun PreviewAddressTitle() {
    PrePassTheme {
        // Shows the header with the label visible and a click handler that does nothing.
        AddressTitle(title = "Address", onEditClick = {}, showEdit = true)
    }
}

@Preview(showBackground = false)
@Composable
fun PreviewAddressSubtitle() {
    PrePassTheme {
    }
}

@Preview(showBackground = false)
@Composable
fun PreviewAddressSummaryView() {
    PrePassTheme {
    }
}

@Composable
fun AddressSummaryView(
    modifier: Modifier = Modifier,
    title: String,
    address: Address,
    showEdit: Boolean = false,
    onClick: () -> Unit
) {
    // The header here uses medium vertical padding, while the contact summary uses small.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        AddressTitle(
            title = title,
            onEditClick = onClick,
            showEdit = showEdit,
            modifier = Modifier.padding(vertical = PrePassTheme.paddings.vertical.m)
        )
        // Only the detail lines go inside SensitiveComposable, and the title row stays outside it.
        SensitiveComposable {
            AddressSubtitle(address = address)
        }
    }
}


@Composable
fun ContactInformationSummaryView(
    modifier: Modifier = Modifier,
    title: String,
    contact: EnrollmentContact?,
    showEdit: Boolean = false,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        AddressTitle(
            title = title,
            onEditClick = onClick,
            showEdit = showEdit,
            modifier = Modifier.padding(vertical = PrePassTheme.paddings.vertical.s)
        )
        // With a null contact only the title row is drawn, and onClick can still be reached
        // through the label when showEdit is true.
        if (contact != null) {
            SensitiveComposable {
                ContactInformationSubtitle(
                    contact = contact
                )
            }
        }
    }
}

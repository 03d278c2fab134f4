/*
 * Renders the contact step of enrollment registration as a scrollable column holding given name,
 * family name, email and phone number fields plus a marketing opt-in toggle, with an error message
 * drawn over it in the same Box. Each field reads its own slice of EnrollmentContactState and
 * passes only raw text upward through its callback, so the caller owns the state and feeds edits
 * back in on the next recomposition. While state.lce is Loading, every input is disabled.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.payment.ToggleEventHandler
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Test tags inside get the "profile" prefix through WithTestTagPrefix, and the toggle's checked
 * value comes from optIntoMarketingChecked rather than from state.
 */
@Composable
internal fun EnrollmentRegistrationContent(
    paddingValues: PaddingValues,
    state: EnrollmentContactState,
    onGivenNameChange: (String) -> Unit,
    onFamilyNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    optIntoMarketingChecked: Boolean,
    onOptIntoMarketingChange: (Boolean) -> Unit,
    analyticsHelper: AnalyticsHelper
) = WithTestTagPrefix(prefix = "profile") {
    // Create a container that will hold both the content and any error messages
    Box(modifier = Modifier) {
        // Main content column
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // Computed once so all five inputs lock and unlock together; any LCE other than
            // Loading, including an error, leaves them editable.
            val isEnabled = state.lce !is LCE.Loading

            GivenNameField(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = isEnabled,
                formState = state.givenNameField,
                onValueChange = { onGivenNameChange(it.value) }
            )

            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.m))

            FamilyNameField(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = isEnabled,
                formState = state.familyNameField,
                onValueChange = { onFamilyNameChange(it.value) }
            )

            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.m))

            EmailField(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = isEnabled,
                formState = state.emailField,
                onValueChange = { onEmailChange(it.value) }
            )

            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.m))

            // Only nationalPhoneNumberInput reaches onPhoneNumberChange, not the whole phone field
            // value, unlike the other fields, which forward their text value.
            PhoneNumberField(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = isEnabled,
                formState = state.phoneNumberField,
                onValueChange = { onPhoneNumberChange(it.nationalPhoneNumberInput) }
            )

            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.m))

            OptIntoMarketing(
                modifier = Modifier.fillMaxWidth(),
                enabled = isEnabled,
                checked = optIntoMarketingChecked,
                callback =
                    remember(onOptIntoMarketingChange, analyticsHelper) {
                        // remember keyed on the callback and the helper keeps the same handler
                        // across recompositions and builds a new one only when either of them
                        // changes; the 1 is passed through as given.
                        ToggleEventHandler(onOptIntoMarketingChange, analyticsHelper, 1)
                    },
            )
        }

        // Place error message outside the scrollable column, inside the box
        CreateEnrollmentErrorMessage(state.lce)
    }
}

/*
 * Draws the company name input for the company details screen, but only once fleet information has
 * loaded and isDotOwner is false. The class is built with the current text, the change callback,
 * an enabled flag, and the caller's interaction source and focused state. Its invoke is then
 * called with each new fleet value. The error display reads the shared focused state rather than
 * tracking focus itself.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.feature.enrollment.R
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Company name input field content shown inside the LceComponent of [EnrollmentCompanyDetailsScreen].
 */
internal class CompanyNameFieldContent(
    private val enabled: Boolean,
    private val label: String,
    private val onValueChange: (String) -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val focused: MutableState<Boolean>,
) {
    /**
     * Composes nothing when the fleet information is null or marks the carrier as DOT owner.
     * Otherwise it composes a centered column holding the field with a gap below it.
     */
    @Composable
    operator fun invoke(
        sheetScope: BoxScope,
        fleetInformation: EnrollmentFleetInformation?,
    ) {
        fleetInformation ?: return

        // The name is only entered here when it isn't taken over from the fleet information
        if (!fleetInformation.isDotOwner) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The field's text is the label property, and edits go through a lambda remembered
                // per onValueChange, so the same instance survives recompositions. The error flag
                // and its message appear together only when the field is focused, enabled and
                // blank. For example, focused and enabled with text " " shows the error, while
                // text "Acme" or an unfocused field shows none.
                OutlinedTextField(
                    value = label,
                    onValueChange = remember(onValueChange) { { value: String -> onValueChange(value) } },
                    modifier = Modifier
                        .testTagWithPrefix(tag = "text_field")
                        .fillMaxWidth(),
                    label = { Text(text = "Company name") },
                    supportingText = { if (focused.value && enabled && label.isBlank()) Text(text = stringResource(R.string.enrollment_company_name_error)) },
                    isError = focused.value && enabled && label.isBlank(),
                    interactionSource = interactionSource,
                    colors = enrollmentCommonOutlinedTextFieldColors(),
                )

                // Keeps a fixed theme gap below the field.
                Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.m))
            }
        }
    }
}

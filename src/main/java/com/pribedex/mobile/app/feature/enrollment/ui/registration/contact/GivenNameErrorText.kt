/*
 * Builds the renderer that turns a non-empty list of given-name validation errors into one Text,
 * one distinct message per line.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import arrow.core.NonEmptyList
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.domain.common.models.name.GivenNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

/**
 * The nullable return type lets callers hold "no renderer", but this function always returns a
 * lambda.
 */
internal fun GivenNameErrorText(
    message: String,
): @Composable (
    BoxScope.(
        NonEmptyList<EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError>,
    ) -> Unit
)? {
    // Runs in a BoxScope; the error list is supplied by whoever invokes the renderer.
    return { errors ->
        Text(
            text =
                errors
                    .map {
                        // The when must cover every cause subtype; only the empty case exists, so
                        // three empty errors become one message after distinct, and the !! never
                        // throws because mapping a non-empty list keeps it non-empty.
                        when (it.cause) {
                            is GivenNameValidationError.GivenNameEmptyError -> message
                        }
                    }.distinct()
                    .toNonEmptyListOrNull()!!
                    .joinToString(separator = "\n"),
            modifier = Modifier.testTagWithPrefix("field_error_text"),
        )
    }
}

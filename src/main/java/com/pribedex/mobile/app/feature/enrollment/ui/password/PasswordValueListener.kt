/*
 * Adapts a plain text callback to one taking Password, wrapping each entered string before
 * forwarding it.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import com.pribedex.mobile.app.core.domain.common.models.password.Password

internal class PasswordValueListener(
    private val onValueChange: (Password) -> Unit
) : (String) -> Unit {
    override fun invoke(textFieldValue: String) {
        onValueChange(Password(textFieldValue))
    }
}

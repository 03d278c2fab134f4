/*
 * Picks given name text, preferring the given text over the loaded contact's, and wraps it in
 * GivenName.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.ui.state.LCE
import java.io.Serializable

suspend fun EnrollmentRegistrationViewModel.mapGivenName(
    givenNameText: String?,
    contactState: LCE<Serializable, EnrollmentContact>,
): GivenName? {
    // Any non-null text wins, even blank; with null text and a contact that is not Content, the
    // result is null.
    val maybeGivenNameText =
        if (givenNameText != null) {
            givenNameText
        } else if (contactState is LCE.Content) {
            contactState.value.givenName
        } else {
            null
        }

    return maybeGivenNameText?.let { GivenName(it) }
}

/*
 * Picks family name text, preferring the given text over the loaded contact's, and wraps it in
 * FamilyName.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.ui.state.LCE
import java.io.Serializable

suspend fun EnrollmentRegistrationViewModel.mapFamilyName(
    familyNameText: String?,
    contactState: LCE<Serializable, EnrollmentContact>,
): FamilyName? {
    // Any non-null text wins, even blank; with null text and a contact that is not Content, the
    // result is null.
    val maybeFamilyNameText =
        if (familyNameText != null) {
            familyNameText
        } else if (contactState is LCE.Content) {
            contactState.value.familyName
        } else {
            null
        }

    return maybeFamilyNameText?.let { FamilyName(it) }
}

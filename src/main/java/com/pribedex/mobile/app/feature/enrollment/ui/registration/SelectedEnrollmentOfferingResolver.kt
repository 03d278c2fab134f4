/*
 * Picks the offering id: an initial UUID wins over the selected id's value, and whichever is found
 * is rewrapped; when both are absent it returns null.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import java.util.UUID

internal class SelectedEnrollmentOfferingResolver {
    operator fun invoke(
        initialIdValue: UUID?,
        selectedOfferingIdValue: EnrollmentOfferingId?,
    ): EnrollmentOfferingId? {
        return (initialIdValue ?: selectedOfferingIdValue?.value)
            ?.let(::EnrollmentOfferingId)
    }
}

/*
 * Immutable snapshot of enrollment navigation data as a data class. Changes are made by copy(),
 * and instances compare by value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId

/**
 * The five nullable fields have no defaults, so every field must be passed when constructing an
 * instance. isDOTOwner is a nullable Boolean, which allows a third state besides true and false.
 */
data class EnrollmentNavigationViewModelState(
    val offeringId: EnrollmentOfferingId?,
    val enrollmentId: EnrollmentId?,
    val fleetTravelType: EnrollmentFleetTravelTypes?,
    val isDOTOwner: Boolean?,
    val needsVerification: Boolean,
    val accountCreated: Boolean,
    val isUserLoggedIn: Boolean,
    val currentStep: EnrollmentStep?,
) {
    companion object {
        /**
         * EMPTY is one shared instance with every nullable field null and all three non-null flags
         * false. Because every property is a val, it is safe to reuse as a starting value.
         */
        val EMPTY = EnrollmentNavigationViewModelState(
            offeringId = null,
            enrollmentId = null,
            fleetTravelType = null,
            isDOTOwner = null,
            needsVerification = false,
            accountCreated = false,
            isUserLoggedIn = false,
            currentStep = null
        )
    }
}

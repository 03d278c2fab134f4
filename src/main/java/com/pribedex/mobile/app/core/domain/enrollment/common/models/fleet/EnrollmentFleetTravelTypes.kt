/*
 * The two fleet travel types, with a lookup from a stored name to its value.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet

/**
 * Stored and sent by name.
 */
enum class EnrollmentFleetTravelTypes {
    INTRASTATE,
    INTERSTATE;

    companion object {
        val byName: Map<String, EnrollmentFleetTravelTypes> = entries.associateBy { it.name }
        /**
         * The same map as byName, under another name.
         */
        val map: Map<String, EnrollmentFleetTravelTypes> = byName
    }
}

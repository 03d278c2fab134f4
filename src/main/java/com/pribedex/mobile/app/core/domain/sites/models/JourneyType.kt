package com.pribedex.mobile.app.core.domain.sites.models

/**
 * [id] is the journey type number of a [SiteJourneyEvent] and of the bypass messages.
 */
enum class JourneyType(val id: Int) {
    ADVANCE(0),
    WIM(1),
    ICN(2),
    COMPLIANCE(3),
    EXIT(4),
}

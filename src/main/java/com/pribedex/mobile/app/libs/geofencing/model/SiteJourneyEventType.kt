package com.pribedex.mobile.app.libs.geofencing.model

/**
 * The journey type of a [SiteJourneyEvent], by its code.
 */
enum class SiteJourneyEventType(val code: Int) {
    ADVANCE(0),
    WIM(1),
    ICN(2),
    COMPLIANCE(3),
    EXIT(4),
}

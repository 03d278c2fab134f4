package com.pribedex.mobile.app.core.domain.sites.models

/**
 * Whether any of the site's journey events has journey type 0.
 */

fun Site.hasJourneyTypeZero(): Boolean {
    // Returns at the first match; a site with no journey events yields false.
    journeyEvents.forEach { site ->
        if (site.journeyType == 0) {
            return true
        }
    }
    return false
}

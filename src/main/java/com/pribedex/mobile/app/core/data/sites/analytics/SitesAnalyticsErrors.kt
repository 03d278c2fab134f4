/*
 * Declares the sites analytics errors as a sealed hierarchy of AnalyticsError, with one object per
 * failure, each passing its event name to the base.
 */
package com.pribedex.mobile.app.core.data.sites.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

@StabilityInferred(parameters = 0)
sealed class SitesAnalyticsErrors(name: String) :
    AnalyticsError(name) {
    data object SitesFetchError : SitesAnalyticsErrors("sites_fetch_error")
    data object RoomSiteDataError : SitesAnalyticsErrors("room_site_data_error")
}

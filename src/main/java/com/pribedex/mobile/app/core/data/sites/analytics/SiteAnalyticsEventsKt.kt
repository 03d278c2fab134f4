/*
 * Logs one analytics event that summarises the virtual site entry journey config: how many journey
 * events it parses into, and an MD5 hex of its raw string. The config is read twice through
 * resolveOrDefault, first as a string that defaults to empty, then through a Moshi list adapter
 * that defaults to an empty list.
 */
package com.pribedex.mobile.app.core.data.sites.analytics

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.sites.remote.dtos.RemoteVirtualSiteEntryJourneyEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigInteger
import java.security.MessageDigest

fun AnalyticsHelper.logVirtualSiteEntryJourneyEvents(moshi: Moshi, configs: Map<String, Any?>) {
    val virtualSiteEntryJourneyEventsType = Types.newParameterizedType(
        List::class.java,
        RemoteVirtualSiteEntryJourneyEvent::class.java
    )
    val eventsAdapter =
        moshi.adapter<List<RemoteVirtualSiteEntryJourneyEvent>>(virtualSiteEntryJourneyEventsType)
    val defaultEventsList = emptyList<RemoteVirtualSiteEntryJourneyEvent>()

    // BigInteger drops leading zero hex digits, so padStart restores all 32 characters. An empty
    // input gives an empty string, not a digest.
    fun String.md5(): String =
        if (this.isEmpty()) ""
        else BigInteger(1, MessageDigest.getInstance("MD5").digest(this.toByteArray()))
            .toString(16).padStart(32, '0')


    // If the value under this key has another type, this cast throws ClassCastException.
    val config =
        configs["virtual_site_entry_journey_events"] as com.pribedex.mobile.app.core.config.RuntimeConfig?
    val stringValue = config?.let { it.resolveOrDefault("", null) }
    val md5Hash = stringValue?.md5() ?: ""
    val parsedEvents = config.resolveOrDefault(
        defaultEventsList,
        eventsAdapter
    )
    logEvent(
        event = SiteAnalyticsEvents.VirtualSiteEntryJourneyEvents,
        properties = setOf(
            CommonAnalyticsProperty.JourneyEventCountProperty(parsedEvents.size),
            CommonAnalyticsProperty.Md5HashProperty(md5Hash)
        )
    )
}

/*
 * Reads the virtual site entry journey event list from a runtime config map. The value under the
 * virtual_site_entry_journey_events key is decoded with a Moshi list adapter, and resolveOrDefault
 * falls back to an empty list.
 */
package com.pribedex.mobile.app.core.data.sites.remote.config

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.data.sites.remote.dtos.RemoteVirtualSiteEntryJourneyEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

fun Map<String, RuntimeConfig?>.getVirtualSiteEntryJourneyEvents(moshi: Moshi): List<RemoteVirtualSiteEntryJourneyEvent> {
    // Moshi needs the full generic type here, because List<RemoteVirtualSiteEntryJourneyEvent>
    // cannot be expressed as a plain class.
    val listType = Types.newParameterizedType(
        List::class.java,
        RemoteVirtualSiteEntryJourneyEvent::class.java
    )
    val jsonAdapter = moshi.adapter<List<RemoteVirtualSiteEntryJourneyEvent>>(listType)
    return this["virtual_site_entry_journey_events"].resolveOrDefault(emptyList(), jsonAdapter)
}

/*
 * Declares the HOS event hooks: a non-null event for a duty-status change, and nullable lists of
 * events or time data for edits and certified logs. HOSDutyStatusReceiver calls only
 * onDutyStatusChanged.
 */
package com.pribedex.mobile.tsp.platformscience.receivers

import com.talnemex.hossdk.broadcast.HosEventDataBroadcast.EventData
import com.talnemex.hossdk.broadcast.HosEventDataBroadcast.TimeData

interface HOSEventsCallBack {
    fun onDutyStatusChanged(eventData: EventData)

    fun onSuggestedEditsReceived(eventDataList: List<EventData?>?)

    fun onSuggestedEditsAccepted(eventDataList: List<EventData?>?)

    fun onSuggestedEditsRejected(eventDataList: List<EventData?>?)

    fun onDutyStatusesEdited(eventDataList: List<EventData?>?)

    fun onLogsCertified(timeDataList: List<TimeData?>?)
}

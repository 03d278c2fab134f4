/*
 * Performance event joining its list of alerts with one Payload.
 */
package com.talnemex.vehicledatasdk.data.engine.performance

data class PerformanceEventData (
    val event: String,
    val timestamp: Long,
    val type: String,
    val alert: List<Alert>,
    val payload :Payload
){
    /**
     * Fixed at 1 and ignored by equals and hashCode.
     */
    val version:Int =1
}

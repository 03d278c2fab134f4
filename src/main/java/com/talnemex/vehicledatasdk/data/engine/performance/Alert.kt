/*
 * Timestamped, typed alert, carried in the alert list of PerformanceEventData.
 */
package com.talnemex.vehicledatasdk.data.engine.performance

data class Alert(val timestamp: Long ,  val type: String){


    /**
     * A body property, so equals, hashCode and copy ignore it.
     */
    val version:Int =1
}

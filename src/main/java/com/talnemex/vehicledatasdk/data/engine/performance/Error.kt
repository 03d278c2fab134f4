/*
 * Error span with start, end, duration and an active flag.
 */
package com.talnemex.vehicledatasdk.data.engine.performance

data class Error (
    val duration: Double,
    val start:String,
    val end:String,
    val active:Boolean,
    val type:String
){
    /**
     * Always 1, and left out of equality.
     */
    val version:Int =1
}

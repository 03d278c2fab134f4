/*
 * Holds one log record that pairs the device's position, speed and course with a fence's id, name
 * and coordinates. It also carries two timestamps, an info text and a background flag. The primary
 * constructor takes every field, while the secondary one lets callers leave out id and inside.
 */
package com.pribedex.mobile.app.core.domain.logInfo.models

data class LogInfo(
    val id: Int,
    val time: String,
    val humanTime: String,
    val info: String,
    val currentLatitude: Double,
    val currentLongitude: Double,
    val fenceId: String,
    val fenceName: String,
    val fenceLatitude: Double,
    val fenceLongitude: Double,
    val inside: Boolean,
    val mph: Double,
    val course: Double,
    val background: Boolean,
) {
    /**
     * Sets id to 0 and inside to true, so every record built through this constructor reports
     * being inside the fence.
     */
    constructor(
        time: String,
        humanTime: String,
        info: String,
        currentLatitude: Double,
        currentLongitude: Double,
        fenceId: String,
        fenceName: String,
        fenceLatitude: Double,
        fenceLongitude: Double,
        mph: Double,
        course: Double,
        background: Boolean,
    ) : this(
        id = 0,
        time = time,
        humanTime = humanTime,
        info = info,
        currentLatitude = currentLatitude,
        currentLongitude = currentLongitude,
        fenceId = fenceId,
        fenceName = fenceName,
        fenceLatitude = fenceLatitude,
        fenceLongitude = fenceLongitude,
        inside = true,
        mph = mph,
        course = course,
        background = background,
    )
}

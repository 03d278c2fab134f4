/*
 * Declares the start and stop pair that a location-recording monitor exposes.
 */
package com.pribedex.mobile.app.feature.drive.tolls

interface TollsEventHubLocationMonitor
{
    fun start()
    fun stop()
}

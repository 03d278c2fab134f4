package com.pribedex.mobile.android

/**
 * What the TSP integration reports to the activity, handed on as actions of the app.
 */
sealed class TspEvent : ActionType() {
    data object ConfigurationUpdated : TspEvent()
    data object VehicleUpdated : TspEvent()
}

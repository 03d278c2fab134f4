package com.pribedex.mobile.app.feature.drive.ui

/**
 * How the drive mode screen shows the state of the TSP integration.
 */
enum class TSPStatusIndicator { CONNECTED, DISCONNECTED, ERROR, NOT_IN_USE }

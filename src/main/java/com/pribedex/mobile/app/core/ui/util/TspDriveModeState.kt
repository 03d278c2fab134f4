package com.pribedex.mobile.app.core.ui.util

/** What the TSP's ignition state allows for drive mode. */
enum class TspDriveModeState {
    FORCE_DRIVE_MODE,
    FORCE_LEAVE_DRIVE_MODE,
    CAN_LEAVE_DRIVE_MODE,
}

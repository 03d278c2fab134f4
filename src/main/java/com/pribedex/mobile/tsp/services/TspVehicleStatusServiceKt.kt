/*
 * Action and extra keys for the wheels-in-motion broadcast; the sender and the receiver must use
 * these exact strings.
 */
package com.pribedex.mobile.tsp.services

const val OPT_KEY_INTEGRATION_PARTNER = "IntegrationPartner"

const val OPT_KEY_VIN = "VIN"

const val OPT_KEY_WIM = "WheelsInMotion"

const val OPT_KEY_IGNITION_STATE = "IgnitionState"

const val OPT_KEY_LAUNCHER_RECEIVER = "LauncherReceiverClass"

const val ACTION_WHEELS_IN_MOTION = "com.pribedex.tsp.WHEELS_IN_MOTION"

/*
 * Overlay permission status; UNKNOWN covers both not yet checked and check in progress.
 */
package com.talnemex.pscore.knoxsvc.lib.overlay

enum class State{
    UNKNOWN,
    PERMISSION_REQUIRED,
    PERMISSION_GRANTED,
}

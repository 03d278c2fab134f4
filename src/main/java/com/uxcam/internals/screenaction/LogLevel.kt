package com.uxcam.internals.screenaction

/**
 * Log priorities that Verbose maps onto android.util.Log.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}

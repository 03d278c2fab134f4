package com.uxcam.screenshot.viewocclusion

/**
 * How a sensitive view was registered: found by the scanner, or occluded by the app.
 */
enum class Source {
    AUTO,
    MANUAL,
}

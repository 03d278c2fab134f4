package com.uxcam.screenshot.viewocclusion

/**
 * Provider of sensitive rectangles for a capture.
 */
interface SensitiveRectProvider

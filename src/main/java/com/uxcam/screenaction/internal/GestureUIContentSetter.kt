package com.uxcam.screenaction.internal

/**
 * Receives the content of the screen actions found for gestures.
 */
interface GestureUIContentSetter

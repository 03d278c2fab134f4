package com.uxcam.screenaction.compose

/**
 * Source of the Compose roots to scan for screen actions.
 */
interface ComposeRootsProvider

/*
 * Implements SensitiveRectProvider with no members; its companion object is empty.
 */
package com.uxcam.screenshot.viewocclusion

/**
 * Implementation of [SensitiveRectProvider].
 */
class SensitiveRectProviderImpl : SensitiveRectProvider {
    companion object {
    }
}

/*
 * Runs queued alert actions one at a time, in the order they arrive, until the queue closes.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import kotlinx.coroutines.channels.consume

internal class AlertProcessingLoop(private val manager: DriveModeManager) {
    suspend operator fun invoke() {
        val channel = manager.alertProcessingQueue ?: return
        // consume cancels the channel once the loop ends or an action throws.
        channel.consume {
            for (action in this) {
                action()
            }
        }
    }
}

/*
 * Wraps a suspending lambda so the caller can run it later with run().
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

internal class AddToAlertProcessingQueueBlock(
    private val block: suspend () -> Unit,
) {
    suspend fun run() {
        block()
    }
}

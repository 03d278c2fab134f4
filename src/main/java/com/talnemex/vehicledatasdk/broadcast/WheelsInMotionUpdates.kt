/*
 * Turns a broadcast carrying a boolean wheels-in-motion flag into a Flow. Each collection
 * registers its own exported receiver for ACTION. Each matching intent is decoded by parseIntent
 * and sent into the flow, and the receiver is unregistered when collection ends. The companion's
 * sender builds intents with the same action and extra key, so both sides stay in step.
 */
package com.talnemex.vehicledatasdk.broadcast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.talnemex.ipc.core.BroadcastHelper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class WheelsInMotionUpdates(
    private val context: Context,
) {
    /**
     * Suppresses lint's constant check on the receiver flag passed to registerReceiver.
     */
    @SuppressLint("WrongConstant")
    operator fun invoke(): Flow<Boolean> =
        callbackFlow {
            val receiver =
                object : BroadcastReceiver() {
                    fun emitEnabledChange(
                        scope: ProducerScope<Boolean>,
                        enabled: Boolean,
                    ) {
                        // trySend does not suspend, which suits onReceive; its result is ignored,
                        // so a value the channel cannot take is dropped.
                        scope.trySend(
                            enabled,
                        )
                    }

                    override fun onReceive(
                        context: Context,
                        intent: Intent,
                    ) {
                        // Intents lacking the extra make parseIntent return false without calling
                        // back, so nothing is emitted for them.
                        parseIntent(
                            intent,
                            ICallback { isWheelsInMotionEnabled ->
                                emitEnabledChange(
                                    this@callbackFlow,
                                    isWheelsInMotionEnabled,
                                )
                            },
                        )
                    }
                }

            // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(ACTION),
                ContextCompat.RECEIVER_EXPORTED,
            )

            // awaitClose keeps the producer open until the collector cancels, and unregistering
            // here keeps the receiver from outliving the flow.
            awaitClose { context.unregisterReceiver(receiver) }
        }

    fun interface ICallback {
        fun onWheelsInMotionEnabledChanged(isEnabled: Boolean)
    }

    companion object {
        const val ACTION: String = "com.talnemex.vehicledatasdk.broadcast.WHEELS_IN_MOTION"
        private const val WHEELS_IN_MOTION_ENABLED_EXTRA: String = "wheels_in_motion.enabled"

        /**
         * Returns true only when the extra is present; getBoolean then yields false if the stored
         * value is not a boolean.
         */
        fun parseIntent(
            intent: Intent,
            callback: ICallback,
        ): Boolean {
            val extras = intent.extras ?: return false
            if (!extras.containsKey(WHEELS_IN_MOTION_ENABLED_EXTRA)) {
                return false
            }
            callback.onWheelsInMotionEnabledChanged(
                extras.getBoolean(
                    WHEELS_IN_MOTION_ENABLED_EXTRA,
                ),
            )
            return true
        }

        /**
         * For example, sending true yields an ACTION intent whose extra parseIntent reads back as
         * true.
         */
        fun sendWheelsInMotionEnabledChangedBroadcast(
            context: Context,
            isWheelsInMotionEnabled: Boolean,
        ) {
            Intent(ACTION).apply {
                putExtra(WHEELS_IN_MOTION_ENABLED_EXTRA, isWheelsInMotionEnabled)
            }.also { intent ->
                BroadcastHelper.broadcastIntent(context, intent)
            }
        }
    }
}

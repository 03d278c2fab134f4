package com.pribedex.mobile.app.libs.tspinterceptor

import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.IntentCompat

/**
 * Fallbacks that read parameters from legacy intent extras when the
 * integration params do not already carry them.
 */
internal sealed class LegacyParam {
    /**
     * Returns null when there is nothing to add; otherwise a map of the keys to fill in.
     */
    internal abstract fun extractParams(
        intent: Intent,
        params: TspIntegrationIntentParams
    ): Map<ParamKey<*>, Any?>?

    /**
     * Reads the VIN from the legacy "VIN" extra when the params have no VIN;
     * blank values and the literal "null" are ignored.
     */
    internal data object VinFromLegacyExtra : LegacyParam() {
        override fun extractParams(
            intent: Intent,
            params: TspIntegrationIntentParams
        ): Map<ParamKey<*>, Any?>? {
            // An existing non-blank VIN always wins, so the legacy extra is never read.
            if (!params.vin.isNullOrBlank()) return null
            val legacyVin = intent.getStringExtra("VIN")
                ?.takeIf { it.isNotBlank() && it != "null" }
            return legacyVin?.let { mapOf(ParamKey.Vin to it) }
        }
    }

    /**
     * Extract PendingIntent if needed, compatible across target API levels.
     */
    internal data object PendingIntentFromLegacyExtra : LegacyParam() {
        override fun extractParams(
            intent: Intent,
            params: TspIntegrationIntentParams
        ): Map<ParamKey<*>, Any?>? {
            // Both spellings are tried in this order, and the first PendingIntent found is used.
            val keys = listOf("pendingIntent", "PendingIntent")
            if (params.values[ParamKey.PendingIntentKey] == null) {
                val pi = keys.firstNotNullOfOrNull { key ->
                    IntentCompat.getParcelableExtra(intent, key, PendingIntent::class.java)
                }
                if (pi != null) return mapOf(ParamKey.PendingIntentKey to pi)
            }
            return null
        }
    }
}

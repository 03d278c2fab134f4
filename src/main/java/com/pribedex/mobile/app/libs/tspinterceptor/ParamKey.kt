/*
 * Describes each launch parameter as a singleton key that gets a typed value in one of two ways:
 * parseValue converts a raw string, and readFromIntent reads the value from the Intent's extras.
 * The type parameter ties both ways to one value type, so callers can use either one for a key.
 * Keys with an empty extraKey are not read from extras and return null or a fixed value there.
 * Several keys return a default when input is missing or malformed, so null does not always mean
 * absent.
 */
package com.pribedex.mobile.app.libs.tspinterceptor

import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.IntentCompat
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState

/**
 * Only LaunchOnHeartBeat and LaunchOnSiteEntry set isRequired to true, and both use a paramName
 * that begins with "/" rather than a plain name.
 */
internal sealed class ParamKey<T : Any>(
    val paramName: String,
    val extraKey: String,
    val isRequired: Boolean,
) {
    /**
     * Keys that pass strings through, plus Overlay, return null for null input; others substitute
     * a default, so callers cannot rely on null to detect a missing value for every key.
     */
    abstract fun parseValue(value: String?): T?

    /**
     * Reads the value from the intent's extras, or returns a fixed value for keys
     * that are not carried as extras.
     */
    abstract fun readFromIntent(intent: Intent): T?

    object Vin : ParamKey<String>(
        paramName = "vin",
        extraKey = "KEY_VIN",
        isRequired = false
    ) {
        override fun parseValue(value: String?): String? = value
        override fun readFromIntent(intent: Intent): String? =
            intent.getStringExtra(extraKey)
    }

    object UserId : ParamKey<String>(
        paramName = "userId",
        extraKey = "KEY_USER_ID",
        isRequired = false
    ) {
        override fun parseValue(value: String?): String? = value
        override fun readFromIntent(intent: Intent): String? =
            intent.getStringExtra(extraKey)
    }

    object PackageName : ParamKey<String>(
        paramName = "packageName",
        extraKey = "KEY_PACKAGE_NAME",
        isRequired = false
    ) {
        override fun parseValue(value: String?): String? = value
        override fun readFromIntent(intent: Intent): String? =
            intent.getStringExtra(extraKey)
    }

    object FleetId : ParamKey<Int>(
        paramName = "fleetId",
        extraKey = "KEY_FLEET_ID",
        isRequired = false
    ) {
        /**
         * "12" gives 12, while "abc", "12.5" or null give null.
         */
        override fun parseValue(value: String?): Int? = value?.toIntOrNull()
        /**
         * The containsKey check makes a missing extra give null instead of the -1 default, but a
         * stored -1 still comes back as -1.
         */
        override fun readFromIntent(intent: Intent): Int? =
            if (intent.extras?.containsKey(extraKey) == true) intent.getIntExtra(extraKey, -1) else null
    }

    object IgnitionState : ParamKey<TspIgnitionState>(
        paramName = "",
        extraKey = "IgnitionState",
        isRequired = false
    ) {
        /**
         * Never yields null: "3" maps to the state with ordinal 3 if one exists, and any other
         * input, including null or "x", falls back to ON.
         */
        override fun parseValue(value: String?): TspIgnitionState? =
            value?.toIntOrNull()?.let { ordinal ->
                TspIgnitionState.states.firstOrNull { it.ordinal == ordinal } ?: TspIgnitionState.ON
            } ?: TspIgnitionState.ON

        override fun readFromIntent(intent: Intent): TspIgnitionState? {
            // A missing extra reads as 1, and any number with no matching ordinal falls back to
            // ON.
            val value = intent.getIntExtra(extraKey, 1)
            return TspIgnitionState.states.firstOrNull { it.ordinal == value } ?: TspIgnitionState.ON
        }
    }

    object WheelsInMotion : ParamKey<Boolean>(
        paramName = "",
        extraKey = "WheelsInMotion",
        isRequired = false
    ) {
        /**
         * The strict parse accepts only exact "true" or "false", so "false" gives false while
         * null, "False" or "no" all give true.
         */
        override fun parseValue(value: String?): Boolean? = value?.toBooleanStrictOrNull() ?: true
        override fun readFromIntent(intent: Intent): Boolean? =
            intent.getBooleanExtra(extraKey, true)
    }

    object AddinName : ParamKey<String>(
        paramName = "addinName",
        extraKey = "",
        isRequired = false
    ) {
        override fun parseValue(value: String?): String? = value
        /**
         * Carried only as a string parameter, so only parseValue can supply it.
         */
        override fun readFromIntent(intent: Intent): String? = null
    }

    object Overlay : ParamKey<Boolean>(
        paramName = "androidOverlayEnabled",
        extraKey = "",
        isRequired = false
    ) {
        override fun parseValue(value: String?): Boolean? = value?.toBooleanStrictOrNull()
        override fun readFromIntent(intent: Intent): Boolean? = null
    }

    object ReturnUrl : ParamKey<String>(
        paramName = "returnUrl",
        extraKey = "",
        isRequired = false
    ) {
        override fun parseValue(value: String?): String? = value
        override fun readFromIntent(intent: Intent): String? = null
    }

    object PendingIntentKey : ParamKey<PendingIntent>(
        paramName = "",
        extraKey = "KEY_PENDING_INTENT",
        isRequired = false
    ) {
        /**
         * A PendingIntent cannot be built from a string, so this key is only ever read from
         * extras.
         */
        override fun parseValue(value: String?): PendingIntent? = null
        override fun readFromIntent(intent: Intent): PendingIntent? =
            IntentCompat.getParcelableExtra(intent, extraKey, PendingIntent::class.java)
    }

    object LaunchOnHeartBeat : ParamKey<Boolean>(
        paramName = "/heartbeat",
        extraKey = "",
        isRequired = true
    ) {
        /**
         * Only the exact string "true" gives true; anything else, including null, gives false, and
         * the extras path is fixed at false.
         */
        override fun parseValue(value: String?): Boolean? = value?.toBooleanStrictOrNull() ?: false
        override fun readFromIntent(intent: Intent): Boolean? = false
    }

    object LaunchOnSiteEntry : ParamKey<Boolean>(
        paramName = "/station",
        extraKey = "",
        isRequired = true
    ) {
        override fun parseValue(value: String?): Boolean? = value?.toBooleanStrictOrNull() ?: false
        override fun readFromIntent(intent: Intent): Boolean? = false
    }
}

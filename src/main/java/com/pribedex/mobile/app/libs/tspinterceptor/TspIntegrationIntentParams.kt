/*
 * Collects integration parameters from a launch intent into a map keyed by ParamKey, with vin and
 * packageName as typed views. parseIntent reads the data URI's query parameters when a URI exists,
 * and otherwise the intent extras. On the extras path, OpenCab intents with a context get their
 * package name and VIN from the provider app. Other intents get a default package name from
 * TSPConfig and then the legacy extras. getProviderFromIntent maps the IntegrationPartner int
 * extra to a TSPProviders entry.
 */
package com.pribedex.mobile.app.libs.tspinterceptor

import android.content.Context
import android.content.Intent
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfig
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.libs.tspinterceptor.utils.OpenCabIntegrationUtil

class TspIntegrationIntentParams {
    internal val values: MutableMap<ParamKey<*>, Any?> = mutableMapOf()

    val vin: String?
        get() = values[ParamKey.Vin] as String?

    val packageName: String
        get() = values[ParamKey.PackageName] as? String ?: ""

    /**
     * Writes one line per key in allKeys, labelled by paramName or, when that is empty, by
     * extraKey; keys whose value is null are listed too.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        allKeys.forEach { key ->
            if (key.paramName.length > 0) {
                sb.append("${key.paramName} = ${values[key]}")
            } else {
                sb.append("${key.extraKey} = ${values[key]}")
            }
            sb.appendLine()
        }
        return sb.toString()
    }

    companion object {
        internal val allKeys: List<ParamKey<*>> = listOf(ParamKey.Vin, ParamKey.ReturnUrl, ParamKey.PendingIntentKey, ParamKey.UserId, ParamKey.PackageName, ParamKey.FleetId, ParamKey.WheelsInMotion, ParamKey.IgnitionState, ParamKey.LaunchOnHeartBeat, ParamKey.LaunchOnSiteEntry, ParamKey.AddinName, ParamKey.Overlay)

        internal val legacyParams = listOf(LegacyParam.VinFromLegacyExtra, LegacyParam.PendingIntentFromLegacyExtra)

        fun getProviderFromIntent(intent: Intent): TSPProviders {
            // A missing extra defaults to 9; when no TSPProviders id matches, the result is NONE.
            val integrationPartner = intent.getIntExtra("IntegrationPartner", 9)
            return TSPProviders.entries.firstOrNull { it.id == integrationPartner } ?: TSPProviders.NONE
        }

        private fun putParam(params: TspIntegrationIntentParams, key: ParamKey<*>, value: Any?) {
            params.values[key] = value
        }

        fun parseIntent(context: Context? = null, intent: Intent): TspIntegrationIntentParams {
            val uri = intent.data
            // Keys without a paramName are skipped. Required keys store "true" or "false" for
            // whether the name appears anywhere in the URI text, not a value. Other keys take the
            // query parameter, or null when it is absent, and every value passes through
            // parseValue.
            if (uri != null) {
                val params = TspIntegrationIntentParams()
                allKeys.forEach { key ->
                    val paramName = key.paramName
                    if (paramName.isNotEmpty()) {
                        val value = if (key.isRequired) {
                            uri.toString().contains(paramName).toString()
                        } else {
                            uri.getQueryParameter(paramName)
                        }
                        putParam(params, key, key.parseValue(value))
                    }
                }
                // Returns at once, so URI launches get no provider lookup, default package name or
                // legacy extras.
                return params
            }
            val params = TspIntegrationIntentParams()
            allKeys.forEach { key ->
                if (key.extraKey.isNotEmpty()) {
                    putParam(params, key, key.readFromIntent(intent))
                }
            }

            val provider = getProviderFromIntent(intent)
            val packageNameKey = ParamKey.PackageName
            // The OpenCab lookup needs a context; without one, an OpenCab intent takes the else
            // branch like any other provider.
            if (context != null && provider == TSPProviders.OPENCAB) {
                val extras = intent.extras
                // Takes the first provider found for the openCabPackageName extra; its package
                // name replaces any parsed one, and wheels-in-motion is forced to true.
                val provider = OpenCabIntegrationUtil.findProviders(context, extras?.getString("openCabPackageName")).firstOrNull()
                if (provider != null) {
                    putParam(params, packageNameKey, provider.packageName)
                    putParam(params, ParamKey.WheelsInMotion, true)

                    val information = OpenCabIntegrationUtil.fetchVehicleInformation(context, provider)
                    // A blank VIN or the text "null" leaves the VIN read from extras in place.
                    val vin = information.a?.takeIf { it.isNotBlank() && it != "null" }
                    if (vin != null) {
                        putParam(params, ParamKey.Vin, vin)
                        return params
                    }
                }
            } else {
                // A default is filled in only when no package name was parsed and the provider is
                // not the generic launch intent. An empty configured name becomes the provider's
                // toString, and a null one leaves the name blank.
                if (provider != TSPProviders.GENERIC_LAUNCH_INTENT_TSP && params.packageName.isBlank()) {
                    val config = TSPConfig.configs.firstOrNull { it.providers == provider }
                    if (config != null) {
                        config.packageName?.let { pkg ->
                            putParam(params, packageNameKey, pkg.ifEmpty { provider.toString() })
                        }
                    }
                }
                // Legacy extras run last, so any key they return overwrites the value read above;
                // a null result adds nothing.
                for (legacyParam in legacyParams) {
                    legacyParam.extractParams(intent, params)?.forEach { (k, v) ->
                        putParam(params, k, v)
                    }
                }
            }
            return params
        }
    }
}

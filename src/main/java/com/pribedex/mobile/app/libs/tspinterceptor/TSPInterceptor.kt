/*
 * Turns incoming intents and Omnitracs service lookups into a TSP configuration, VIN and provider,
 * and reports each result to a TSPInterceptorDelegate. getTSPFromBroadcast and refreshOmnitracsVin
 * finish their work in a coroutine on externalScope, while isVinChanged and
 * handlePlatformScienceIntent run synchronously. The latest VIN and provider live in one shared
 * TSPInfo, which setVin and setProvider update and isVinChanged compares against.
 * buildConfiguration maps a static TSPConfig plus runtime flags into the TSPConfiguration the
 * delegate receives.
 */
package com.pribedex.mobile.app.libs.tspinterceptor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfig
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPInfo
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPPermissionStatus
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState
import com.pribedex.mobile.app.libs.tspinterceptor.omnitracts.OmnitracsManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TSPInterceptor(
    val delegate: TSPInterceptorDelegate, private val context: Context?, private val externalScope: CoroutineScope, private val dispatcher: CoroutineDispatcher?
) {
    /**
     * Starts empty, so the first valid VIN that isVinChanged sees counts as a change.
     */
    private val info = TSPInfo("", "").apply {
        vin = ""
        provider = ""
    }

    /**
     * Created on the first .value access, so context and dispatcher only have to be non-null once
     * an Omnitracs path runs.
     */
    private val omnitracsManager = lazy { OmnitracsManager(context!!, externalScope, dispatcher!!) }

    /**
     * Returns true only for a VIN that is non-empty, is not the text "null" and differs from the
     * stored one; stored "ABC" with intent VIN "ABC" gives false. It never stores the new VIN, and
     * it calls onIntentProcessed before returning.
     */
    fun isVinChanged(intent: Intent): Boolean {
        val params = TspIntegrationIntentParams.parseIntent(context, intent)
        val vin = params.vin
        delegate.onIntentProcessed(intent)
        return vin != null && vin.isNotEmpty() && vin != "null" && info.vin != vin
    }

    fun getTSPFromBroadcast(intent: Intent) {
        // No errors to report yet, manager will report as they are encountered
        delegate.reportErrors(emptyList())

        val provider = TspIntegrationIntentParams.getProviderFromIntent(intent)

        // Try to find a config for the provider in the list, otherwise we default to PackageAuthIntegrationTsp
        val config = TSPConfig.configs.firstOrNull { it.providers == provider } ?: TSPConfig.PackageAuthIntegrationTsp

        val params = TspIntegrationIntentParams.parseIntent(context, intent)
        var vin = params.vin ?: ""
        // Handle Omnitracs Specific Logic
        if (provider == TSPProviders.OMNITRACS) {
            // Every Omnitracs broadcast calls subscribeToUpdates with a mode 1 callback, which
            // only sets the provider or reports an empty VIN.
            omnitracsManager.value.subscribeToUpdates(OmnitracsVinCallback(1, this))
        }
        val packageName = params.packageName
        // Missing or wrongly typed values fall back to wheels not in motion and ignition ON.
        val wheelsInMotion = params.values[ParamKey.WheelsInMotion] as? Boolean ?: false
        val ignitionState = params.values[ParamKey.IgnitionState] as? TspIgnitionState ?: TspIgnitionState.ON

        val configuration = buildConfiguration(config, packageName = packageName, wheelsInMotion = wheelsInMotion, ignitionState = ignitionState)
        externalScope.launch {
            // An empty package name ends processing with one error, sending neither a
            // configuration nor a VIN.
            if (packageName.isEmpty()) {
                delegate.reportErrors(listOf(TSPError.TSPFromBroadcastFailed("Could not get TSP from Broadcast")))
                delegate.onIntentProcessed(intent)
                return@launch
            }
            delegate.onConfiguration(configuration)
            // The Omnitracs service is asked only when the intent carried no VIN; a failed lookup
            // yields "", which leads to VinNotReceived.
            if (vin.isEmpty() && provider == TSPProviders.OMNITRACS) {
                vin = omnitracsManager.value.getOmnitracsVin("com.pelrarel.ignition").getOrNull() ?: ""
            }
            if (vin.isNotEmpty() && !vin.equals("null")) {
                Log.d("TSP_INTERCEPTOR", "Vin Found $vin")
                setVin(vin)
                // The provider is stored after setVin, so onVinReceived runs while info still
                // holds the previous provider.
                setProvider(provider.toString())
                delegate.onPendingIntent(params.values[ParamKey.PendingIntentKey] as PendingIntent?)
            } else {
                delegate.reportErrors(listOf(TSPError.VinNotReceived("Vin was not received")))
            }
            delegate.onIntentProcessed(intent)
        }
    }

    /**
     * Reads extras directly instead of going through parseIntent. A missing VIN becomes the text
     * "VIN Not Found", which setVin stores like a real VIN. An ignition int with no matching
     * ordinal falls back to OFF. The stored provider is always PLATFORMSCIENCE, but a
     * configuration is sent only when the IntegrationPartner extra also maps to it.
     */
    fun handlePlatformScienceIntent(intent: Intent) {
        delegate.reportErrors(emptyList())
        val provider = TspIntegrationIntentParams.getProviderFromIntent(intent)
        val vin = intent.getStringExtra("VIN") ?: "VIN Not Found"
        val wheelsInMotion = intent.getBooleanExtra("WheelsInMotion", false)
        val ignitionStateEnumVal = intent.getIntExtra("IgnitionState", 2)
        val ignitionState = TspIgnitionState.values().firstOrNull { it.ordinal == ignitionStateEnumVal } ?: TspIgnitionState.OFF

        val intentProvider = TSPProviders.PLATFORMSCIENCE
        info.provider = intentProvider.name
        setVin(vin)
        if (provider == TSPProviders.PLATFORMSCIENCE) {
            val config = buildConfiguration(
                TSPConfig.PlatformScience,
                packageName = TSPConfig.PlatformScience.packageName,
                wheelsInMotion = wheelsInMotion,
                ignitionState = ignitionState
            )
            delegate.onConfiguration(config)
        }
        delegate.onIntentProcessed(intent)
    }

    fun refreshOmnitracsVin() {
        Log.d("TSP_INTERCEPTOR", "refreshOmnitracsVin()")
        // Loading is set before the coroutine starts and cleared at its end. An empty or failed
        // lookup still calls setVin(""), so the delegate learns there is no VIN, while the
        // configuration and provider stay as they were.
        delegate.setLoading(true)
        Log.d("TSP_INTERCEPTOR", "omnitracs service connection is not NULL")
        externalScope.launch {
            val omnitracsVin = omnitracsManager.value.getOmnitracsVin("com.pelrarel.ignition").getOrNull() ?: ""
            if (omnitracsVin.isNotEmpty()) {
                val config = buildConfiguration(TSPConfig.Omnitracs, wheelsInMotion = true)
                delegate.onConfiguration(config)
                setProvider(TSPConfig.Omnitracs.providers.name)
            }
            setVin(omnitracsVin)
            delegate.setLoading(false)
        }
    }

    fun setVin(vin: String) {
        info.vin = vin
        delegate.onVinReceived(vin)
    }

    fun setProvider(provider: String) {
        info.provider = provider
    }

    /**
     * Copies the enabled, foreground and background flags from the static config. With site entry
     * or heartbeat launching on, each DRAW_OVER entry is rebuilt with its required flag kept and
     * the third argument set to false; other permissions pass through unchanged. A null
     * packageName becomes "".
     */
    fun buildConfiguration(
        config: TSPConfig,
        appName: String = "",
        packageName: String? = "",
        wheelsInMotion: Boolean,
        ignitionState: TspIgnitionState = TspIgnitionState.ON,
        enableSiteEntry: Boolean = false,
        enableHeartbeat: Boolean = false,
    ): TSPConfiguration {
        val provider = config.providers
        val permissions = config.permissions
        val enableTSP = config.enabled
        val isBackgroundAvailable = config.backgroundAllowed
        val canLaunchForeground = config.foregroundAllowed
        // The draw-over permission is never required when launching on site entry or heartbeat
        val adjustedPermissions = if (enableSiteEntry || enableHeartbeat) {
            permissions.map {
                when (it.permission) {
                    Permissions.DRAW_OVER -> {
                        TSPPermissionStatus(it.permission, it.isRequired, false)
                    }
                    else -> {
                        it
                    }
                }
            }
        } else {
            permissions
        }
        // foregroundTspOnDriveMode comes from config.enabled, foregroundOnSiteEnter from
        // foregroundAllowed and backgroundOnSiteExit from backgroundAllowed; appName is passed by
        // position.
        return TSPConfiguration(tspProvider = provider,
            foregroundTspOnDriveMode = enableTSP,
            foregroundOnSiteEnter = canLaunchForeground,
            backgroundOnSiteExit = isBackgroundAvailable,
            wheelsInMotion = wheelsInMotion,
            ignitionState = ignitionState,
            permissionsList = adjustedPermissions,
            isLaunchOnHeartbeat = enableHeartbeat,
            isLaunchOnSiteEntry = enableSiteEntry,
            appName,
            tspPackageName = packageName ?: "",
            overlay = config.overlayEnabled)
    }

    companion object
}

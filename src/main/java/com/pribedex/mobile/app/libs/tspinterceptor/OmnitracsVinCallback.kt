/*
 * Receives VIN updates from the Omnitracs manager as an Either result and passes them to a
 * TSPInterceptor and its delegate. Mode 0 runs the full refresh path: configuration, VIN and
 * loading flag. Any other mode only records the provider or reports an empty VIN;
 * getTSPFromBroadcast subscribes with mode 1.
 */
package com.pribedex.mobile.app.libs.tspinterceptor

import android.util.Log
import arrow.core.Either
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfig

class OmnitracsVinCallback(private val mode: Int, private val interceptor: TSPInterceptor) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when(mode) {
            // A non-empty VIN pushes a fresh Omnitracs configuration with wheels in motion before
            // setVin stores it. An empty VIN is logged as a disconnected vehicle. A Left result
            // changes nothing here.
            0 -> {
                interceptor.run {
                    val update = result as Either<Any?, String>
                    delegate.run {
                        if (update is Either.Right) {
                            val vin = update.value
                            if (vin.length > 0) {
                                setProvider(TSPConfig.Omnitracs.providers.name)
                                val config = buildConfiguration(TSPConfig.Omnitracs, wheelsInMotion = true)
                                delegate.onConfiguration(config)
                                setVin(vin)
                            } else {
                                Log.d("TSP_INTERCEPTOR", "The Vehicle is currently disconnected")
                                delegate.onVinReceived("")
                            }
                        }
                        // Runs for both Right and Left results, so every mode 0 update clears the
                        // loading flag.
                        delegate.setLoading(false)
                    }
                }
            }
            else -> {
                // Non-zero modes leave the configuration and the stored VIN untouched and never
                // touch the loading flag; a non-empty VIN only sets the provider name.
                val update = result as Either<Any?, String>
                if (update is Either.Right) {
                    val vin = update.value
                    interceptor.run {
                        if (vin.length > 0) {
                            setProvider(TSPConfig.Omnitracs.providers.name)
                        } else {
                            Log.d("TSP_INTERCEPTOR", "The Vehicle is currently disconnected")
                            delegate.onVinReceived("")
                        }
                    }
                }
            }
        }


    }

}

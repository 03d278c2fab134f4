/*
 * Reacts to two vehicle-information broadcasts by forwarding their extras to MainActivity. For the
 * pribedex action it launches only when the sender is the pedigree TSP, copying its wheelsInMotion
 * flag and setting partner code 4. For the elvano action it sets partner code 2, locates the
 * single OpenCab provider that returns vehicle information, and launches depending on VIN change
 * and drive mode. Every forwarded bundle carries FromReceiver set to true.
 */
package com.pribedex.mobile.tsp.receivers

import android.content.Context
import android.content.Intent
import android.util.Log
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor
import com.pribedex.mobile.app.libs.tspinterceptor.utils.OpenCabIntegrationUtil
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Handles vehicle information change broadcasts sent by a TSP provider or by OpenCab providers.
 */
@AndroidEntryPoint(BaseBroadcastReceiver::class)
class VehicleInformationChangedReceiver : Hilt_VehicleInformationChangedReceiver() {

    @Inject
    lateinit var driveModeServiceHelper: ServiceHelper<DriveModeService>

    @Inject
    lateinit var runtimeConfigMonitor: RuntimeConfigMonitor

    @Inject
    @ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var isDriveModeInProgressUseCase: IsDriveModeInProgressUseCase

    /**
     * Built on the first get(), which happens only in the elvano branch.
     */
    @Inject
    lateinit var ppTSPInterceptor: Lazy<TSPInterceptor>

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Log.i(VehicleInformationChangedReceiver::class.java.simpleName, "VehicleInformationChangedReceiver.onReceive")

        // Added to the intent before its extras are read, so every launched activity receives it.
        intent.putExtra("FromReceiver", true)

        when (intent.action) {
            "com.pribedex.VEHICLE_INFORMATION_CHANGED" -> {
                val tspIdentifier = intent.getStringExtra("TSPIdentifier")

                // A missing or different identifier ends the broadcast without any launch.
                if (tspIdentifier == "pedigree") {
                    // An absent extra counts as not moving. The value is put again under a
                    // capitalised key, which the launch extras carry.
                    val wheelsInMotion = intent.getBooleanExtra("wheelsInMotion", false)
                    intent.putExtra(
                        "WheelsInMotion", wheelsInMotion
                    )

                    intent.putExtra("IntegrationPartner", 4)
                    launchMainActivity(context = context, extras = intent.extras)
                }
            }

            "com.elvano.VEHICLE_INFORMATION_CHANGED" -> {
                intent.putExtra("IntegrationPartner", 2)
                // Pick the only OpenCab provider that reports vehicle information.
                val openCabProvider =
                    OpenCabIntegrationUtil.findProviders(context, null)
                        .singleOrNull { providerInfo ->
                            val interceptor = ppTSPInterceptor.get()
                            OpenCabIntegrationUtil.fetchVehicleInformation(
                                context, providerInfo
                            )?.a != null
                        }

                // Null when zero or several providers matched; in both cases nothing is launched.
                if (openCabProvider != null) {
                    intent.putExtra(
                        "openCabPackageName", openCabProvider.packageName.trim()
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // A changed VIN stops the drive mode service before launching. Otherwise the
                    // launch happens only when the drive-mode flag's current value is false; for
                    // example, an unchanged VIN during an active drive launches nothing.
                    if (ppTSPInterceptor.get().isVinChanged(intent = intent)) {
                        driveModeServiceHelper.stopService()

                        launchMainActivity(context = context, extras = intent.extras)
                    } else {

                        val isDriveModeInProgress = isDriveModeInProgressUseCase().value

                        if (!isDriveModeInProgress) {
                            launchMainActivity(context = context, extras = intent.extras)
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}

package com.pribedex.mobile.tsp.receivers

import android.content.Context
import android.content.Intent
import android.util.Log
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives TSP integration broadcasts. When the interceptor reports a change, the drive mode service is stopped and
 * the main activity is launched; otherwise the main activity is launched only if drive mode is not in progress.
 */
@AndroidEntryPoint(BaseBroadcastReceiver::class)
class IntegrationReceiver : Hilt_IntegrationReceiver() {

    @Inject
    lateinit var driveModeServiceHelper: ServiceHelper<DriveModeService>

    @Inject
    lateinit var isDriveModeInProgressUseCase: IsDriveModeInProgressUseCase

    @Inject
    lateinit var ppTSPInterceptor: Lazy<TSPInterceptor>

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the fields in super.onReceive, so it must run before any of them are used.
        super.onReceive(context, intent)

        val extras = intent.extras

        Log.d(
            IntegrationReceiver::class.java.simpleName, "Intent: $intent, extras: $extras"
        )

        // This is added before the interceptor check and before intent.extras is read again for
        // launching, so both see the flag. The extras logged above were read earlier and lack it.
        intent.putExtra("FromReceiver", true)

        if (ppTSPInterceptor.get().isVinChanged(intent = intent)) {
            driveModeServiceHelper.stopService()

            launchMainActivity(context = context, extras = intent.extras)
        } else {

            // While drive mode is active and the VIN is unchanged, the broadcast is dropped
            // without a launch.
            val isDriveModeInProgress = isDriveModeInProgressUseCase().value

            if (!isDriveModeInProgress) {
                launchMainActivity(context = context, extras = intent.extras)
            }
        }
    }
}

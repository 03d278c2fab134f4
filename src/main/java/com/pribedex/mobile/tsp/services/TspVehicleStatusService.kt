/*
 * Watches the vehicle status while the service is alive and broadcasts each non-null status as an
 * explicit wheels-in-motion intent. onCreate starts collecting in the injected application scope
 * and keeps the Job. onDestroy cancels that Job and reports the kill, and onStartCommand hands off
 * to the helper. Each new status, and each value of the republish trigger, leads to one broadcast
 * with the VIN, ignition ordinal, wheels-in-motion flag and receiver class name.
 */
package com.pribedex.mobile.tsp.services

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.feature.drive.analytics.sendServiceKilled
import com.pribedex.mobile.tsp.models.TspVehicleStatus
import com.pribedex.mobile.tsp.receivers.WheelsInMotionReceiver
import com.pribedex.mobile.tsp.usecases.GetTspVehicleStatusUseCase
import com.pribedex.mobile.app.core.components.service.helper.BasicService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@AndroidEntryPoint(BasicService::class)
class TspVehicleStatusService constructor() : Hilt_TspVehicleStatusService() {
    @Inject
    @ApplicationScope
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var serviceHelper: TspVehicleStatusServiceHelper

    @Inject
    lateinit var getTspVehicleStatusUseCase: GetTspVehicleStatusUseCase

    @Inject
    lateinit var republishTrigger: Flow<Boolean>

    /**
     * The application scope outlives the service, so this handle is the only way to stop the
     * collection.
     */
    private var scopeJob: Job? = null

    @Override
    override fun onCreate() {
        super.onCreate()
        // This must come after super.onCreate(), because Hilt sets the lateinit fields there and
        // observeVehicleStatus reads them.
        scopeJob = observeVehicleStatus()
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // Without this cancel, the collector would keep sending broadcasts after the service is
        // gone.
        scopeJob?.cancel()
        scopeJob = null
        analyticsHelper.sendServiceKilled(javaClass.simpleName)
    }

    @Override
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return serviceHelper.onStartCommand(this, intent)
    }

    /**
     * combine waits until both inputs have a value, then pairs the newest of each; null statuses
     * are dropped.
     */
    private fun observeVehicleStatus(): Job = appScope.launch {
        // Re-send the latest status whenever the republish trigger fires.
        getTspVehicleStatusUseCase()
            .combine(getTriggerToRepublishCurrentStatus()) { status, _ -> status }
            .collect { status -> status?.let { sendWheelsInMotion(it) } }
    }

    /**
     * The onStart value lets the first status pass through at once instead of waiting for the
     * trigger. The Boolean is discarded, so true and false both republish.
     */
    private fun getTriggerToRepublishCurrentStatus(): Flow<Unit> {
        // Emits once on start, then on every trigger value.
        return republishTrigger
            .map { }
            .onStart { emit(Unit) }
    }

    private fun sendWheelsInMotion(status: TspVehicleStatus) {
        val vin = status.vin

        val ignitionState = status.tspIgnitionState
        val wheelsInMotion = status.isWheelsInMotion

        // Integration partner server values for the build flavor.
        val integrationPartner = if (TextUtils.equals(
                "prepass",
                "platformScience",
            )
        ) {
            5
        } else if (TextUtils.equals(
                "prepass",
                "welvavex",
            )
        ) {
            7
        } else {
            10
        }
        Intent(ACTION_WHEELS_IN_MOTION).apply {
            putExtra(OPT_KEY_INTEGRATION_PARTNER, integrationPartner)
            putExtra(OPT_KEY_VIN, vin)

            // This sends the enum ordinal, so the receiver must decode it with the same constant
            // order; reordering the enum changes the meaning.
            putExtra(OPT_KEY_IGNITION_STATE, ignitionState.ordinal)
            putExtra(OPT_KEY_WIM, wheelsInMotion)

            putExtra(OPT_KEY_LAUNCHER_RECEIVER, WheelsInMotionReceiver::class.qualifiedName.toString());
            // An explicit component sends the broadcast only to this receiver class in that
            // package.
            component = ComponentName(
                "com.pribedex.mobile.app",
                "com.pribedex.mobile.tsp.receivers.WheelsInMotionReceiver",
            )
            this@TspVehicleStatusService.sendBroadcast(this)
        }
    }
}

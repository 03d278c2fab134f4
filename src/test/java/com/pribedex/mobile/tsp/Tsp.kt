package com.pribedex.mobile.tsp

import android.Manifest
import android.content.Intent
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.core.data.tsp.TSPFlowState
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.tsp.receivers.VehicleInformationChangedReceiver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The device's part in the TSP jobs' tests. */
object Tsp {
    /**
     * Clears the TSP state the app keeps in a process-wide singleton (TSPFlowState.getInstance()), which outlives one
     * test's application in Robolectric's shared sandbox, as a new process would start without it.
     */
    fun newProcess() {
        TSPFlowState.getInstance().mutableState.value = TSPUserState.DEFAULT
    }

    /** The driver has already allowed notifications, location (also in the background) and drawing over apps. */
    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * The TSP drive mode screen the app opens once it has integrated [vin]: waits for it, runs the drive mode service
     * the screen started (Robolectric runs no started service by itself) and waits until the screen shows the truck.
     */
    fun driveModeFor(vin: String) {
        Ui.waitUntil("TSP drive mode") { Ui.find(tag = "com.pribedex.mobile.app:id/_drive_mode_end_button") != null }
        val app = RuntimeEnvironment.getApplication()
        val started = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == DriveModeService::class.java.name }
        Robolectric.buildService(DriveModeService::class.java, started).create().startCommand(0, 1)
        Ui.waitFor(text = vin)
    }

    /** The Pedigree ELD app hands [vin] over by broadcast, with its wheels in motion, and the app opens for it. */
    fun pedigreeHandOff(vin: String) {
        val app = RuntimeEnvironment.getApplication()
        VehicleInformationChangedReceiver().onReceive(app, Intent("com.pribedex.VEHICLE_INFORMATION_CHANGED")
            .putExtra("TSPIdentifier", "pedigree").putExtra("VIN", vin).putExtra("wheelsInMotion", true))
        Ui.launch(shadowOf(app).nextStartedActivity)
    }
}

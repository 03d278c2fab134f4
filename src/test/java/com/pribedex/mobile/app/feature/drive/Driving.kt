package com.pribedex.mobile.app.feature.drive

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings

/**
 * The driver's part up to the drive tab: location, notification and draw-over allowed, signed in as admin@. The device
 * plays the app's sounds (Robolectric's media player knows none), a second each.
 */
internal fun openDriveTab(): ActivityController<MainActivity> {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
    )
    ShadowSettings.setCanDrawOverlays(true)
    val activity = Ui.launch()
    Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
    return activity
}

/** Taps "Check in" on the select-vehicle row of the truck numbered [number]; the system runs the service it asks for. */
internal fun checkIn(number: String) {
    Ui.waitFor(text = number)
    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap(::texts)
    fun button(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsActions.OnClick) != null && "Check in" in texts(n)) n else n.children.firstNotNullOfOrNull(::button)
    var row = Ui.nodes().first { number in texts(it) && it.children.isEmpty() }
    while (button(row) == null) row = row.parent!!
    button(row)!!.config[SemanticsActions.OnClick].action!!()
    driveModeServiceRunning()
    Ui.idle()
}

/**
 * On the open drive tab, checks in with TRK-101 and runs the drive mode service the screen asked for, as the system
 * would (Robolectric starts no services); drive mode then shows the truck.
 */
internal fun startDriving(): ServiceController<DriveModeService> {
    checkIn("TRK-101")
    val service = runStartedDriveModeService()
    Ui.waitFor(tag = "drive_mode_vehicle_number")
    return service
}

/** Runs the DriveModeService that the app asks the system to start, as the system would. */
internal fun runStartedDriveModeService(): ServiceController<DriveModeService> {
    val app = RuntimeEnvironment.getApplication()
    var intent: Intent? = null
    Ui.waitUntil("the app to start DriveModeService") {
        intent = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == DriveModeService::class.java.name }
        intent != null
    }
    return Robolectric.buildService(DriveModeService::class.java, intent).create().startCommand(0, 1)
}

/**
 * The system's part for a started DriveModeService: ActivityManager lists it as running (or no longer) and binding to
 * it connects, as the app's service helper checks both (else drive mode takes the service for stopped and leaves).
 */
internal fun driveModeServiceRunning(running: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    val component = ComponentName(app, DriveModeService::class.java)
    shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
        if (running) listOf(ActivityManager.RunningServiceInfo().apply { service = component }) else emptyList())
    shadowOf(app).setComponentNameAndServiceForBindService(component, Binder())
}

/**
 * The device's GPS reports the truck heading north at 20 m/s at these latitudes on longitude -97.107. With [until], the
 * truck drives the stretch again from its start until that holds, at most three times: drive mode registers its sites
 * only once it has the vehicle, which a loaded machine may not have done by the first pass.
 */
internal fun drive(vararg latitudes: Double, longitude: Double = -97.107, until: () -> Boolean = { true }) {
    repeat(3) {
        for (latitude in latitudes) {
            gpsFix(latitude, longitude)
            Ui.idle(1200)
        }
        val end = System.nanoTime() + 10_000_000_000L
        while (System.nanoTime() < end) {
            if (until()) return
            Ui.idle(100)
        }
    }
    throw AssertionError("the app never reacted to the drive through ${latitudes.toList()}; screen: ${Ui.texts()}")
}

/** The device's GPS reports one fix of the truck heading north at [speed] m/s. */
internal fun gpsFix(latitude: Double, longitude: Double = -97.107, speed: Float = 20f) =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.FUSED_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            bearing = 0f
            this.speed = speed
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

/** Leaves drive mode as the driver does (back, then "Exit"); the system stops [service] once the app asks it to. */
internal fun exitDriveMode(activity: ActivityController<MainActivity>, service: ServiceController<DriveModeService>) {
    activity.get().onBackPressedDispatcher.onBackPressed()
    Ui.waitFor(text = "Exit drive mode?")
    Ui.clickExact("Exit")
    val app = RuntimeEnvironment.getApplication()
    Ui.waitUntil("the app to stop DriveModeService") {
        generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == DriveModeService::class.java.name }
    }
    driveModeServiceRunning(false)
    service.destroy()
    Ui.idle()
}

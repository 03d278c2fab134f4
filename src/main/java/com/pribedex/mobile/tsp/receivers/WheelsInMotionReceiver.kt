/*
 * Brings the app's main activity forward, or hands a vehicle event to the TSP interceptor, when a
 * telematics broadcast arrives. onReceive reads the wheels-in-motion flag, ignition state,
 * drive-mode state, VIN-change result and whether an access token exists, turns several of them
 * into 0/1 flags, and then branches on the IntegrationPartner extra. Partners 6 and 7 launch
 * through launchMainActivity with FromReceiver set. Partner 5 builds a fresh intent and passes it
 * to handlePlatformScienceIntent.
 */
package com.pribedex.mobile.tsp.receivers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.talnemex.pscoresdk.activity.ActivityStarterClient
import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBroadcastReceiver::class)
class WheelsInMotionReceiver : Hilt_WheelsInMotionReceiver() {

    @Inject
    lateinit var tspIntegrationManager: TspIntegrationManager

    @Inject
    lateinit var ppTSPInterceptor: dagger.Lazy<TSPInterceptor>

    @Inject
    lateinit var isDriveModeInProgressUseCase: IsDriveModeInProgressUseCase

    /**
     * Calls super first. Nothing else happens unless both context and intent are non-null.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (context != null && intent != null) {
            /** whether the interceptor reports a VIN change for this intent */
            val vinChanged: Boolean = ppTSPInterceptor.get().isVinChanged(intent)

            val wheelsInMotion = intent.getBooleanExtra("WheelsInMotion", false)

            // A missing extra defaults to 2, so every flag below treats a missing ignition state
            // exactly like state 2.
            val ignitionState = intent.getIntExtra("IgnitionState", 2)
            // Reads the drive-mode value once, when the broadcast arrives; later changes are not
            // seen by this call.
            val inDriveMode = isDriveModeInProgressUseCase().value
            // Example: state 2 with wheels stopped gives 0; state 2 with wheels moving gives 1;
            // any other state gives 1.
            val ignitionOnOrWim = if (ignitionState == 2 && !wheelsInMotion) 0 else 1
            // This is 1 only when the state equals 2, which includes the defaulted case where the
            // extra is missing.
            val ignitionOff = if (ignitionState != 2) 0 else 1
            // This is 1 when the integration flow's current access token is empty, and 0 when a
            // token is present.
            val isUnassociated = if (
                tspIntegrationManager.getFlowState().state.value.tspToken.accessToken.isNotEmpty()) 0 else 1


            /** route by integration partner; unknown partners are only logged */
            when (intent.getIntExtra("IntegrationPartner", -1)) {
                6 -> {
                    // The launch needs wheels in motion or a VIN change, and is skipped while
                    // drive mode is in progress, even when the VIN changed.
                    if ((wheelsInMotion || vinChanged) && !inDriveMode) {
                        // The flag is added before reading extras because getExtras returns a copy
                        // of the bundle, so a later putExtra would not reach the launch.
                        intent.putExtra("FromReceiver", true)
                        launchMainActivity(context, intent.extras)
                    }
                }

                7 -> {
                    // A VIN change or a missing token launches regardless of drive mode. Ignition
                    // or motion launches only outside drive mode. Example: state 2, wheels
                    // stopped, token present and no VIN change all lead to the else branch.
                    if ((ignitionOnOrWim != 0 && !inDriveMode) || vinChanged || isUnassociated != 0) {
                        intent.putExtra("FromReceiver", true)
                        launchMainActivity(context, intent.extras)
                    } else {
                        Log.w("WELVAVEX_LOG", "WIM ERROR ELSE: wheelsInMotion: $wheelsInMotion, inDriveMode: $inDriveMode, vinChanged: $vinChanged")
                        Log.e("WheelsInMotionReceiver", "Error: Extras Not found")
                    }
                }

                5 -> {
                    // Tracing the flags: state 2 always passes through ignitionOff. Any other
                    // state passes unless drive mode is on, the VIN is unchanged and a token is
                    // present, which is the only path to the else branch.
                    if ((ignitionOnOrWim != 0 && (!inDriveMode || vinChanged)) || ignitionOff != 0 || isUnassociated != 0){
                        val vin = "${intent.getStringExtra("VIN")}"
                        // Maps the state number to the enum by ordinal. A number outside the
                        // entries gives null.
                        val ignitionStarted = TspIgnitionState.entries.getOrNull(ignitionState)
                        // Returning here means the interceptor never receives this event.
                        if (ignitionStarted == null) {
                            Log.e("WheelsInMotionReceiver", "Error: Unknown IgnitionState $ignitionState")
                            return
                        }
                        // Inside with, this.context and getTspInterceptor resolve against the
                        // integration manager, not the onReceive parameter.
                        with(tspIntegrationManager) {
                            // Flavor check: only the platformScience flavor starts the activity from here
                            if (
                                (isUnassociated != 0 || (!inDriveMode && ignitionStarted == TspIgnitionState.STARTED)) &&
                                TextUtils.equals("prepass", "platformScience")
                            ) {
                                // runCatching drops any exception from the start, so processing
                                // continues to the interceptor call.
                                runCatching {
                                    ActivityStarterClient.startActivity(
                                        context = this.context,
                                        component = ComponentName(this.context, "com.pribedex.mobile.android.MainActivity"),
                                        action = Intent.ACTION_VIEW,
                                        extras = null,
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                                        categories = arrayOf(),
                                    )
                                }
                            }
                            // The new intent carries only these four extras; nothing else from the
                            // incoming intent is forwarded. The stored ordinal equals the incoming
                            // number, because the lookup above succeeded.
                            val sdkIntent = Intent(Intent.ACTION_VIEW)
                            sdkIntent.putExtra("IntegrationPartner", 5)
                            sdkIntent.putExtra("VIN", vin)
                            sdkIntent.putExtra("IgnitionState", ignitionStarted.ordinal)
                            sdkIntent.putExtra("WheelsInMotion", wheelsInMotion)
                            getTspInterceptor().handlePlatformScienceIntent(sdkIntent)
                        }
                    } else {
                        Log.w("PLATFORM_SCIENCE_LOG", "WIM ERROR ELSE: wheelsInMotion: $wheelsInMotion, inDriveMode: $inDriveMode, vinChanged: $vinChanged")
                        Log.e("WheelsInMotionReceiver", "Error: Extras Not found")
                    }
                }
                else -> {
                    // Also reached when the IntegrationPartner extra is missing, since it then
                    // defaults to -1.
                    Log.e("Unknown Partner", "The integration partner is unknown")
                }
            }
        }
    }
}

/*
 * Reads a vehicle status from a content provider and delivers it to a listener on the main thread.
 * Each read queries the status column once on the given dispatcher, IO by default, and maps it to
 * VehicleStatus, falling back to DISCONNECTED. A read runs at construction and on each change the
 * content observer reports. registerObserver registers that observer, which then follows install
 * and removal of the com.talnemex.pscore package. destroy unregisters everything and cancels
 * pending reads.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

import androidx.annotation.WorkerThread

import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * VehicleStatusClient provides vehicle status updates to the app.
 */
class VehicleStatusClient(private val context: Context,
                          val handler: Handler = Handler(),
                          ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
                          val listener: (VehicleStatus) -> Unit) {

    /**
     * Watches the com.talnemex.pscore package: adding it registers the content observer again and
     * removing it unregisters the observer.
     */
    private val appInstallHelper = AppInstallHelper("com.talnemex.pscore",
            context,
            object : AppInstallHelper.AppInstallStateUpdate {
                override fun onAppAdded() {
                    registerContentProviderObserver()
                }

                override fun onAppRemoved() {
                    unregisterContentProviderObserver()
                }
            })

    /**
     * A single parent job lets destroy cancel every read launched on the scope.
     */
    private val job = Job()
    private val scope = CoroutineScope(ioDispatcher + job)
    /**
     * Tracks only the content observer, which can be dropped on package removal while the client
     * flag stays true.
     */
    private var contentObserverRegistered = false
    private var isClientRegistered = false

    private val vehicleStatusContentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            launchVehicleStatusRequest()
        }
    }

    /**
     * Property initializers run first, so the scope exists when this initial read starts. The
     * listener gets a value before any observer is registered.
     */
    init {
        launchVehicleStatusRequest()
    }

    private fun launchVehicleStatusRequest() {
        scope.launch {
            val vehicleStatus = getVehicleStatus()
            // The listener is always called on the main thread, whatever dispatcher ran the query.
            withContext(Dispatchers.Main) {
                listener(vehicleStatus)
            }
        }
    }

    @WorkerThread
    fun getVehicleStatus(): VehicleStatus {
        return context.contentResolver.query(
                VehicleStatusCPContract.CONTENT_URI,
                arrayOf("status"),
                null,
                null,
                null
        )?.use {
            // use closes the cursor even on these early returns. An empty cursor, a missing or
            // non-String status, or a null cursor all yield DISCONNECTED.
            if (!it.moveToFirst()) {
                return VehicleStatus.DISCONNECTED
            }

            val status: String? = CursorParser.getObject(it, "status") as? String

            if (status == null) {
                return VehicleStatus.DISCONNECTED
            }

            // valueOf needs an exact, case-sensitive name, so "connected" or any unknown value
            // also yields DISCONNECTED.
            try {
                VehicleStatus.valueOf(status)
            } catch (illegalArgumentException: IllegalArgumentException) {
                VehicleStatus.DISCONNECTED
            }
        } ?: VehicleStatus.DISCONNECTED
    }

    /**
     * Starts listening for vehicle status updates.
     */
    fun registerObserver() {
        if (isClientRegistered) {
            return
        }

        // AppInstallHelper monitors whether the content provider is available and handles
        // registering and unregistering the content observer for vehicle status updates
        appInstallHelper.registerAppInstallListener()
        // Registered directly as well, in case the provider is already available. The flag check
        // stops a double registration if the install listener also calls it.
        registerContentProviderObserver()

        isClientRegistered = true
    }

    /**
     * Stops listening for vehicle status updates.
     */
    fun unregisterObserver() {
        if (!isClientRegistered) {
            return
        }

        unregisterContentProviderObserver()
        appInstallHelper.unregisterAppInstallListener()

        isClientRegistered = false
    }

    fun destroy() {
        unregisterObserver()
        // After cancel, later launches on this scope do not run, so observer changes after destroy
        // deliver nothing.
        scope.cancel()
    }

    private fun registerContentProviderObserver() {
        if (contentObserverRegistered) {
            return
        }

        // If registration throws, the error is logged and the flag stays false, so a later
        // onAppAdded can try again.
        try {
            context.contentResolver.registerContentObserver(
                VehicleStatusCPContract.createNotificationUri(),
                false,
                vehicleStatusContentObserver
            )
            contentObserverRegistered = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun unregisterContentProviderObserver() {
        if (contentObserverRegistered) {
            context.contentResolver.unregisterContentObserver(
                vehicleStatusContentObserver
            )
            contentObserverRegistered = false
        }
    }

    /**
     * Vehicle status
     */
    enum class VehicleStatus {
        DISCONNECTED, CONNECTED, PARTIALLY_CONNECTED
    }

}

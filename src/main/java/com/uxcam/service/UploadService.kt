/*
 * Runs as a start-only Android service that turns each start intent into a Message and passes it
 * to handleServiceCommand on an IO coroutine. Commands run as children of job, which onDestroy
 * cancels before it reports destruction through handleServiceDestroyed, unless
 * ServiceFlags.skipOnDestroy is set. Binding returns null, and removing the task stops the
 * service.
 */
package com.uxcam.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import com.uxcam.datamodel.ServiceFlags
import com.uxcam.internals.CommandHandler
import com.uxcam.internals.ServiceRegistry
import com.uxcam.internals.handleServiceCommand
import com.uxcam.internals.handleServiceDestroyed
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UploadService : Service() , CoroutineScope {

    @JvmField
    val job = Job()
    /**
     * Every coroutine launched by this service runs on the IO dispatcher as a child of job, so
     * cancelling job cancels pending command handling.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO


    @JvmField
    val commandHandler = CommandHandler()

    companion object {
        const val defaultFlags = 0

        init {
            ArrayList(ServiceRegistry.getInstance().services).toMutableList()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null
    override fun onDestroy() {
        job.cancel()
        if(ServiceFlags.skipOnDestroy){
            return
        }
        // Uses a new scope rather than this service's own, because job was cancelled just above
        // and a launch in it would be cancelled at once.
        CoroutineScope(Dispatchers.IO).launch { handleServiceDestroyed(this@UploadService) }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Falls back to the intent action when no service name extra is given
        var whichService = intent?.getStringExtra("arg_which_service")
        if (whichService.isNullOrBlank())
            whichService = intent?.action

        // Here both sources are missing or blank, so nothing is dispatched.
        if (whichService == null || whichService.isBlank())
            return START_NOT_STICKY

        // A fresh bundle is built only when the intent has no extras. The resolved name is
        // always put into the bundle.
        val extras = (intent?.extras ?: Bundle()).apply {
            putString("arg_which_service", whichService)
        }
        // arg1 carries the startId and data carries the extras that hold the resolved name.
        val command = Message().apply {
            arg1 = startId
            data = extras
        }
        // Runs in this service's scope, so onDestroy cancels it if it is still pending.
        launch { handleServiceCommand(this@UploadService, command) }
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        stopSelf()
    }
}

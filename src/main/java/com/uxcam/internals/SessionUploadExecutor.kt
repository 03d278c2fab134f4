/*
 * Stand-in for the upload of recorded sessions to UXCam's servers, which are not reachable from
 * here: nothing is sent and nothing leaves the device; an upload only logs that it was skipped.
 */
package com.uxcam.internals

import android.content.Context
import android.os.Message
import com.uxcam.screenaction.log.Verbose
import com.uxcam.service.UploadService

class SessionUploadExecutor(@Suppress("unused") private val context: Context?) {
    fun upload(sessionId: String) {
        Verbose.debugI("[UPLOAD] Session $sessionId not uploaded: UXCam servers are not reachable", Verbose.LogTag.SESSION_UPLOAD)
    }
}

/**
 * Runs the service commands that UploadService receives; an upload command names its session in
 * the extra "session_id".
 */
class CommandHandler {
    fun handle(service: UploadService, command: Message) {
        val which = command.data.getString("arg_which_service")
        val sessionId = command.data.getString("session_id")
        if (which == "upload" && sessionId != null) SessionUploadExecutor(service).upload(sessionId)
        service.stopSelf(command.arg1)
    }
}

/**
 * The commands UploadService knows by name.
 */
class ServiceRegistry private constructor() {
    val services = listOf("upload")

    companion object {
        private val instance = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = instance
    }
}

fun handleServiceCommand(service: UploadService, command: Message) {
    service.commandHandler.handle(service, command)
}

fun handleServiceDestroyed(@Suppress("UNUSED_PARAMETER") service: UploadService) {
    Verbose.debugD("UploadService destroyed", Verbose.LogTag.SESSION_UPLOAD)
}

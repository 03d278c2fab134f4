package com.talnemex.orionextservicelib

import android.content.Context
import android.content.Intent
import com.talnemex.ipc.core.BroadcastHelper

/**
 * Asks the Orion extension service, by broadcast, to instrument the foreground app.
 */
object AppInstrumentationBroadcast {
    const val ACTION = "com.talnemex.orionextservicelib.broadcast.app_instrumentation"
    const val TYPE = "type"

    enum class Type {
        SEND_KEYCODE_BACK,
    }

    @JvmStatic
    fun sendBroadcastIntent(context: Context, type: Type) {
        BroadcastHelper.broadcastIntent(context, Intent(ACTION).putExtra(TYPE, type.name))
    }
}

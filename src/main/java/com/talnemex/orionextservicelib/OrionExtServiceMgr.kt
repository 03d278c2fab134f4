package com.talnemex.orionextservicelib

import android.content.Context

class OrionExtServiceMgr(private val context: Context) : IOrionExtServiceMgr {

    /**
     * sendBackButtonToForegroundApp
     * Pretends as if the back button is pressed
     */
    override fun sendBackButtonToForegroundApp() {
        // The back press is handed to AppInstrumentationBroadcast; this class adds no handling of
        // its own.
        AppInstrumentationBroadcast.sendBroadcastIntent(context, AppInstrumentationBroadcast.Type.SEND_KEYCODE_BACK)
    }
}

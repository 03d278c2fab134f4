/*
 * Logs each identity-change broadcast it receives and takes no other action with the context or
 * intent.
 */
package com.pribedex.mobile.tsp.receivers

import android.content.Context
import android.content.Intent
import android.util.Log

class IdentityChangedReceiver : BaseBroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(IdentityChangedReceiver::class.java.simpleName, "IdentityChangedReceiver.OnReceive")
    }
}

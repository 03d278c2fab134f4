/*
 * Gives services a binder: onBind returns whatever createBinder builds, so subclasses override
 * createBinder to hand out their own binder.
 */
package com.pribedex.mobile.app.core.components.service.helper

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Helper [Service] which provides simple [Binder] functionality.
 */
abstract class BasicService : Service() {
    /**
     * Inner, so each binder can reach its owning service.
     */
    open inner class BasicServiceBinder : Binder()

    /** Creates a [BasicServiceBinder] */
    open fun createBinder(): BasicServiceBinder {
        return BasicServiceBinder()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return createBinder()
    }
}

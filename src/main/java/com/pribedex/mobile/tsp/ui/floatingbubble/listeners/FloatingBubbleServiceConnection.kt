/*
 * Receives the binding to FloatingBubbleService and casts the binder to
 * FloatingBubbleService.FloatingBubbleBinder when it connects. A disconnect takes no action.
 */
package com.pribedex.mobile.tsp.ui.floatingbubble.listeners

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.pribedex.mobile.tsp.services.FloatingBubbleService

class FloatingBubbleServiceConnection : ServiceConnection{

    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
        val floatingBubbleBinder = binder as FloatingBubbleService.FloatingBubbleBinder
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}

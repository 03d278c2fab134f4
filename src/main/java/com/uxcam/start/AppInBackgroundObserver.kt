package com.uxcam.start

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.uxcam.internals.SessionRepository
import com.uxcam.screenaction.log.Verbose

/**
 * Ends the session being recorded when the whole app goes to the background.
 */
class AppInBackgroundObserver(private val sessionRepository: SessionRepository) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        sessionRepository.end()?.let { Verbose.debugD("App in background, session ${it.id} ended", Verbose.LogTag.SESSION) }
    }
}

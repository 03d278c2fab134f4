package com.pribedex.mobile.app.feature.profile

import android.content.Intent
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Log out wipes the session and restarts the app, which opens on the login screen. The app ends its
 * process after queuing the restart; the test JVM refuses that exit and plays the restart itself.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class LogOutTest {
    private class ExitRefused : SecurityException("exit refused")

    @Test
    fun `logging out restarts the app on the login screen`() {
        Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.click(tag = "bottom_navigation_Your profile")
        // The exit is refused in the app's coroutine; the test thread's handler takes that failure as the end of the
        // process, so the app's crash reporters (which end the process again) and Compose's dispatcher never see it.
        val thread = Thread.currentThread()
        val previousHandler = thread.uncaughtExceptionHandler
        var exited = false
        thread.setUncaughtExceptionHandler { t, e ->
            if (generateSequence(e) { it.cause }.any { it is ExitRefused }) exited = true
            else previousHandler.uncaughtException(t, e)
        }
        val previous = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitRefused()
        })
        try {
            Ui.click(tag = "Log out")
            Ui.waitUntil("the app to end its process") { exited }
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(previous)
            thread.uncaughtExceptionHandler = previousHandler
        }
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart?.component?.className)
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        Ui.launch(restart)
        Ui.waitFor(tag = "login_button")
    }
}

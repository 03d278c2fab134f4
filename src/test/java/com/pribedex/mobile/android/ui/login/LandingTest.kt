package com.pribedex.mobile.android.ui.login

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** With enrollment switched on, a new install opens on the landing screen, whose "Login" leads to the login. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class LandingTest {
    @Test
    fun `the landing screen offers sign-up and leads to the login`() {
        Ui.remoteConfig("enrollment_enabled" to "true")
        Ui.launch()
        Ui.waitFor(text = "Get started with PrePass")
        Ui.waitFor(text = "Sign up")
        Ui.clickExact("Login")
        Ui.waitFor(tag = "login_screen")
    }

    @After
    fun clearRemoteConfig() = Ui.remoteConfig()
}

package com.pribedex.mobile.android.ui.login

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A driver signs in on the login screen with a PrePass (B2C) account and is taken to the EULA. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class SignInTest {
    @Test
    fun `a driver who signs in is asked to accept the EULA`() {
        Ui.launch()
        Ui.signIn(Ui.DRIVER, Ui.DRIVER_PASSWORD)
        Ui.waitFor(tag = "eula_request_modal")
    }

    @Test
    fun `a wrong password keeps the driver on the login screen`() {
        Ui.launch()
        System.setProperty("app.signin.username", Ui.DRIVER)
        System.setProperty("app.signin.password", "wrong")
        Ui.click(tag = "login_button")
        Ui.idle(3000)
        Ui.waitFor(tag = "login_screen")
    }
}

package com.pribedex.mobile.android

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Once signed in, the app opens straight on the driver tabs (not the login) the next time it is started. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class LaunchTest {
    @Test
    fun `a signed-in user's next start routes to the driver tabs`() {
        val first = Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.waitFor(tag = "bottom_navigation")
        first.pause().stop().destroy()
        Ui.launch()
        Ui.waitFor(tag = "bottom_navigation")
        assertNull(Ui.find(tag = "login_screen"))
    }
}

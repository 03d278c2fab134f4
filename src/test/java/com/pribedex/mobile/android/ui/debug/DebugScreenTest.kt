package com.pribedex.mobile.android.ui.debug

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * An internal tester (role admin) opens the debug screen from the profile's "Terms of use" link, sees the sample
 * bypass items, hides the bypass and permission sections and opens a bypass-event item's texts.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class DebugScreenTest {
    @Test
    fun `an admin opens the debug screen, hides the bypass samples and opens one item`() {
        role(Ui.ADMIN, "admin")
        Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.click(text = "No, don")
        Ui.click(text = "Not now")
        Ui.click(tag = "_bottom_navigation_Your profile")
        Ui.click(text = "The terms for using PrePass")

        Ui.waitFor(text = "First alert stop")
        assertTrue(Ui.texts().containsAll(listOf("bypass", "extra", "permissions", "bypass events", "No internet")))

        uncheck("bypass")
        assertFalse("First alert stop" in Ui.texts())
        Ui.waitFor(text = "Some permissions PrePass needs are turned off.")
        uncheck("permissions")
        Ui.clickExact("A bypass event was received.")
        Ui.waitFor(text = "Bypass event")
        Ui.clickExact("OK")
        assertFalse("Bypass event" in Ui.texts())
    }

    /** Clicks the checkbox just before the section label [label]. */
    private fun uncheck(label: String) {
        val siblings = Ui.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(label) }
            .let { text -> text.parent!!.children.takeWhile { it.id != text.id } }
        siblings.last().config[SemanticsActions.OnClick].action!!()
        Ui.idle()
    }

    @After
    fun restoreRole() = role(Ui.ADMIN, "useradmin")

    /** Sets the role the backend stand-in gives [email] (the seed has no user of role admin). */
    private fun role(email: String, role: String) {
        val runner = ClassLoader.getSystemClassLoader().loadClass(AppRunner::class.java.name)
        val server = runner.getDeclaredField("server").apply { isAccessible = true }.get(null)
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val users = store.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(store) as Map<*, *>
        val field = { name: String -> users.values.first()!!.javaClass.getDeclaredField(name).apply { isAccessible = true } }
        field("role").set(users.values.first { field("email").get(it) == email }, role)
    }
}

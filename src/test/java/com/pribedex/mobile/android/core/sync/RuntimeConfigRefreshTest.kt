package com.pribedex.mobile.android.core.sync

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Remote flags and the session's provider signal: a flag the server changes while the app runs reaches the
 * app when the session changes (the app publishes the session's provider as its signal and fetches the flags
 * again). Here the account admin's profile offers "Change your sign-in details" once manage_account_url is set.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class RuntimeConfigRefreshTest {
    @After
    fun clearFlags() = Ui.remoteConfig()

    @Test
    fun `a flag changed while the app runs reaches it at sign-in`() {
        Ui.launch()
        Ui.waitFor(tag = "login_button")
        Ui.waitUntil("the start's config fetches to end") {
            FirebaseRemoteConfig.getInstance().info.lastFetchStatus != FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
        }
        Ui.idle(3000)
        Ui.remoteConfig("manage_account_url" to "https://account.example.com/manage")
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.click(tag = "bottom_navigation_Your profile")
        Ui.waitFor(text = "admin@example.com")
        Ui.waitFor(text = "Change your sign-in details")
    }
}

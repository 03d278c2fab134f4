package com.pribedex.mobile.android.core.sync

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Session wipe: when the app's activity is destroyed (the user closes the app), the stored session and TSP
 * session data stores are reset to empty (here an account admin's B2C session; the next start restores a B2C session
 * from the sign-in cache, a partner's hand-over isn't kept).
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class TspCleanupTest {
    private fun stored(name: String) = File(RuntimeEnvironment.getApplication().filesDir, "datastore/$name")
        .takeIf { it.exists() }?.readBytes() ?: ByteArray(0)

    @Test
    fun `closing the app wipes the stored session`() {
        val app = Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.waitUntil("the session to be stored") {
            ProtoSessionData.parseFrom(stored("proto_session_data.pb")) != ProtoSessionData.getDefaultInstance()
        }
        app.pause().stop().destroy()
        Ui.waitUntil("the session to be wiped") {
            ProtoSessionData.parseFrom(stored("proto_session_data.pb")) == ProtoSessionData.getDefaultInstance() &&
                ProtoTspSessionData.parseFrom(stored("proto_tsp_session_data.pb")) == ProtoTspSessionData.getDefaultInstance()
        }
    }
}

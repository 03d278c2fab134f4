package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.openDriveTab
import com.pribedex.mobile.app.feature.drive.startDriving
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A signed-in driver with no truck picked sees the account's trucks, searches the list (the backend answers the
 * search), checks in with the truck found, and drive mode opens for it (the app asks for the drive mode service, which
 * startDriving runs as the system would). The check-in waits for the search's own result: a list shown before its
 * fetch is stored loses the selection when the fetch is stored (storing a search clears the user's vehicle links).
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class SelectVehicleTest {
    @Test
    fun `searching the trucks filters the list, and checking in with one opens drive mode for it`() {
        openDriveTab()
        Ui.waitFor(text = "TRK-101")
        search("TRK-103")
        Ui.waitUntil("TRK-103 alone") { Ui.texts().let { "TRK-103" in it && "TRK-101" !in it && "TRK-102" !in it } }
        Ui.waitUntil("the hint back on the emptied field") { "Search" in Ui.texts() }
        search("NO-SUCH-TRUCK")
        Ui.waitUntil("no truck") { Ui.texts().none { it.startsWith("TRK-") } && Ui.find(text = "No vehicles found") != null }
        search("TRK-101")
        Ui.waitUntil("TRK-101 alone") { Ui.texts().let { "TRK-101" in it && "TRK-102" !in it } }
        startDriving()
        Ui.waitUntil("drive mode for TRK-101") { "TRK-101" in Ui.texts() }
    }

    /** Types [query] into the list's Search field and takes the keyboard's search action. */
    private fun search(query: String) {
        Ui.type(query, tag = "search_bar_text_field")
        Ui.nodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
        Ui.idle()
    }
}

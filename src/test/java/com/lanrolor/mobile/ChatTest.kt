/*
 * Tests the account tab's live-chat and logout entries against the local test server and the chat
 * SDK's Room database. Each test starts from openAccount, which logs in and switches to the
 * account tab. contacts opens a second Room connection on the same database file, so a test can
 * seed and read chat users that the app's own connection also sees. The first test checks the
 * browser screen's URL, its web view and the page served there. The second checks that confirming
 * logout empties the contact table.
 */
package com.lanrolor.mobile

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.number.AddMobileNumberAct
import io.lorrevex.LorreVex.Data.TAPDatabase
import io.lorrevex.LorreVex.Model.TAPUserModel
import io.lorrevex.LorreVex.View.Activity.TAPWebBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

class ChatTest : AppTest() {

    /**
     * Waits for the live-chat row instead of reading it at once, because the account tab may not
     * have laid out its view when performClick returns.
     */
    private fun openAccount(): DashboardAct {
        val dashboard: DashboardAct = loginAndStart()
        dashboard.findViewById<View>(R.id.action_account).performClick()
        waitUntil { dashboard.findViewById<View>(R.id.lin_live_chat) != null }
        return dashboard
    }

    /** The chat SDK's own database, as a second connection to the file the app uses. */
    private fun contacts() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TAPDatabase::class.java, "lorrevex_live.db")
        .allowMainThreadQueries().build().myContactDao()

    @Test
    fun liveChatOpensTheServersChatPage() {
        val dashboard = openAccount()
        dashboard.findViewById<View>(R.id.lin_live_chat).performClick()
        val chat: TAPWebBrowserActivity = launch(nextStarted())
        // The URL is built from the test server's HTTP port, so the assertions below pass only
        // when the app points the chat at that server.
        val url = "http://127.0.0.1:${server.httpPort()}/chat.html"
        assertEquals(url, chat.findViewById<TextView>(R.id.tv_url).text.toString())
        assertEquals(url, shadowOf(chat.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("Live chat")) // the page the server serves there
        // the signed-in user became the chat user
        assertEquals("Rahim Uddin", contacts().getAllUserData().single().fullname)
    }

    @Test
    fun logoutClearsTheChatContacts() {
        val dashboard = openAccount()
        val dao = contacts()
        // Rows are seeded straight into the database, so the emptiness check after logout shows
        // that logout cleared rows the app did not write itself.
        dao.insert(listOf(TAPUserModel().apply { userID = "agent-1"; fullname = "Agent One" },
            TAPUserModel().apply { userID = "agent-2"; fullname = "Agent Two" }))
        assertEquals(2, dao.getAllUserData().size)
        dashboard.findViewById<View>(R.id.lin_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(AddMobileNumberAct::class.java.name, nextStarted().component!!.className)
        // The same dao is read after logout, so the empty result is seen through this test's own
        // connection, not the app's.
        assertTrue(dao.getAllUserData().isEmpty())
    }
}

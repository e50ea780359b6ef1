/*
 * Drives the notification features through the real screens under Robolectric against the test
 * server. It covers the inbox list (swipe to delete, tap to open the detail, the link in a
 * message, read marking) and the messaging service turning pushes into system notifications and
 * posting new tokens. It also covers the notification settings screen. Each test starts the app
 * through AppTest helpers, acts on views, then checks both the UI and the server's recorded state.
 * Pushes are built with RemoteMessage.Builder and handed straight to a service that Robolectric
 * builds, and shown notifications are read from the shadow NotificationManager.
 */
package com.lanrolor.mobile

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.lanrolor.mobile.fcm.MyFirebaseMessagingService
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.notifications.DetailNotificationAct
import com.lanrolor.mobile.ui.splash.SplashAct
import com.lanrolor.mobile.utils.FirebaseToken
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {

    // The screens stop their spinners in doOnTerminate on the io thread; a device allows that,
    // Robolectric's views need a looper there, so the io work runs on the calling thread here.
    @Before
    fun ioOnCallingThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Undoes ioOnCallingThread after every test; RxJavaPlugins.reset clears every RxJava hook, not
     * only the io one, so later tests get the normal schedulers back.
     */
    @After
    fun resetIo() = RxJavaPlugins.reset()

    /**
     * Setting selectedItemId goes through the bottom navigation's item-selected listener, as a tap
     * does, so the tab's screen is shown.
     */
    private fun tab(dashboard: Activity, item: Int) {
        dashboard.findViewById<BottomNavigationView>(R.id.lin_navigation).selectedItemId = item
        waitUntil { true }
    }

    /**
     * A RecyclerView has no view holders for positions it has not laid out, so this measures it
     * and lays it out 1080 by 10000 pixels first; the !! throws if the position is still unbound,
     * for example on an empty list.
     */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        measure(0, 0); layout(0, 0, 1080, 10000)
        return findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Text of a TextView on the given screen, by default the notification title.
     */
    private fun title(a: Activity, id: Int = R.id.tv_notification_title) = a.findViewById<TextView>(id).text.toString()

    /** What the messaging service gets for a notification message with the inbox id in its data. */
    private fun push(id: String) = RemoteMessage.Builder("app@fcm.googleapis.com").addData("id", id)
        .addData("gcm.n.e", "1").addData("gcm.n.title", "Top-up done").addData("gcm.n.body", "Your top-up went through.").build()

    /**
     * Every notification posted so far through the app's NotificationManager, read through
     * Robolectric's shadow; the tests compare it before and after feeding pushes.
     */
    private fun shownNotifications() = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Each call gives a new service instance that has already run onCreate; a test that needs one
     * instance for several calls keeps it in a variable.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    @Test
    fun inboxListsDeletesAndMarksReadAndOpensTheDetail() {
        val dashboard: DashboardAct = loginAndStart()
        server.pushNotification(PHONE, "Bill ready", "<p>Your bill is <a href=\"{base}invoice\">ready</a>.</p>")
        server.pushNotification(PHONE, "Plan renewed", "<p>Your plan was renewed.</p>")
        tab(dashboard, R.id.action_notifications)
        val list = dashboard.findViewById<RecyclerView>(R.id.rv_notification)
        // Three rows: the two pushed here plus the one the inbox already holds, the Welcome to
        // Lanrolor entry checked at the end.
        waitUntil { list.adapter?.itemCount == 3 }

        // ItemTouchHelper adds itself to the list as an item decoration when attached, so it is
        // found among the decorations; single() fails if none or more than one is attached.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is private, so it is read by reflection from mCallback, which lets onSwiped
        // be called directly instead of faking a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe)
        (callback as ItemTouchHelper.Callback).onSwiped(list.row(0), ItemTouchHelper.LEFT)
        // The newest row, Plan renewed, sat at position 0, so the swipe deletes it and the server
        // keeps two entries.
        waitUntil { server.notifications(PHONE).size == 2 }

        val next = list.row(0).itemView // the row below the deleted one
        assertEquals("Bill ready", next.findViewById<TextView>(R.id.tv_notification_title).text.toString())
        // The tap starts the detail screen by intent, and the test creates that screen from it.
        next.performClick()
        val detail: Activity = launch(nextStarted())
        assertEquals("Bill ready", title(detail))
        val message = detail.findViewById<TextView>(R.id.tv_notification_message)
        // The HTML is rendered to styled text, so the tags vanish and only the anchor remains as a
        // span; trim removes the whitespace the paragraph leaves behind.
        assertEquals("Your bill is ready.", message.text.toString().trim())
        (message.text as Spanned).getSpans(0, message.length(), ClickableSpan::class.java).single().onClick(message)
        // Clicking the link's ClickableSpan starts another screen whose urlWebviewTitle extra is
        // Sample Portal.
        assertEquals("Sample Portal", nextStarted().getStringExtra("urlWebviewTitle"))
        // Opening the detail marks the item read on the server, turning its read_at from JSON null
        // into a value; index 0 is Bill ready, as the next check shows.
        waitUntil { server.notifications(PHONE)[0].get("read_at").isJsonNull.not() }
        assertEquals(listOf("Bill ready", "Welcome to Lanrolor"), server.notifications(PHONE).map { it.getAsJsonObject("data").get("title").asString })
        // Only the opened entry is read; Welcome to Lanrolor still has a null read_at.
        assertTrue(server.notifications(PHONE)[1].get("read_at").isJsonNull)
    }

    @Test
    fun tappedPushOpensTheDetailAndANewTokenIsPostedAndKept() {
        loginAndStart<DashboardAct>()
        // pushNotification returns the server's id for the new entry, which becomes the push's id
        // data.
        val id = server.pushNotification(PHONE, "Top-up done", "<p>Your top-up went through.</p>")
        val service = service()
        // Feeding the message straight to onMessageReceived posts exactly one system notification.
        service.onMessageReceived(push(id))
        // The shadow of the notification's content PendingIntent yields the Intent a tap would
        // fire.
        val tap = shadowOf(shownNotifications().single().contentIntent).savedIntent
        assertEquals(DetailNotificationAct::class.java.name, tap.component!!.className)
        // The push's id data reaches the detail screen as the pushNotificationID extra.
        assertEquals(id, tap.getStringExtra("pushNotificationID"))
        val detail: Activity = launch(tap)
        waitUntil { title(detail) == "Top-up done" }

        // A new token is posted to the server, which stores it among the customer's fcm values,
        // and is also kept locally, as FirebaseToken.getToken shows.
        service.onNewToken("fcm-token-2")
        // The server state is shared with the server's threads, so it is read under its own lock.
        waitUntil { server.state().let { synchronized(it) { it.customerOf(PHONE)!!.fcm.containsValue("fcm-token-2") } } }
        assertEquals("fcm-token-2", FirebaseToken.getToken())
    }

    @Test
    fun pushWithoutAStoredProfileOpensTheSplash() {
        // The app is started without logging in, so no profile is stored and the tap intent points
        // at the splash instead of the detail.
        startApp<Activity>()
        service().onMessageReceived(push("1"))
        val tap: Intent = shadowOf(shownNotifications().single().contentIntent).savedIntent
        assertEquals(SplashAct::class.java.name, tap.component!!.className)
        // a data-only message has no notification part
        service().onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("id", "2").build())
        // Still one: the data-only message posted nothing.
        assertEquals(1, shownNotifications().size)
    }

    @Test
    fun inAppNotificationsTurnedOffAreSavedAndSilencePushes() {
        val dashboard: DashboardAct = loginAndStart()
        tab(dashboard, R.id.action_account)
        // The settings row is on the account tab opened just above.
        dashboard.findViewById<View>(R.id.lin_setting).performClick()
        val setting: Activity = launch(nextStarted())
        // The screen keeps what it loads in Preferences.settingNotifications; waiting for it means
        // the check boxes are filled before the test reads them.
        waitUntil { Preferences.settingNotifications != null }
        val inApp = setting.findViewById<CheckBox>(R.id.cb_app)
        assertTrue(inApp.isChecked)
        // Unchecking the in-app box saves at once: the stored setting, the server's notifApp flag
        // and a toast all follow.
        inApp.performClick()
        waitUntil { Preferences.settingNotifications?.is_app == false }
        // Read under the state's lock, as the server's threads also use it.
        assertFalse(server.state().let { synchronized(it) { it.customerOf(PHONE)!!.notifApp } })
        assertEquals(setting.getString(R.string.account_settings_saved), lastToast())
        // opened again with nothing cached (as after logging in again): the server's values fill the boxes and post nothing
        val posts = server.requests().count { it.startsWith("POST /mobile/v1/notification/setting") }
        // With the cached setting removed, the reopened screen has to load the values from the
        // server.
        Preferences.removeSettingNotifications()
        dashboard.findViewById<View>(R.id.lin_setting).performClick()
        val again: Activity = launch(nextStarted())
        waitUntil { Preferences.settingNotifications != null }
        assertFalse(again.findViewById<CheckBox>(R.id.cb_app).isChecked)
        // The POST count taken before reopening must be unchanged, so filling the box from loaded
        // values does not run the save path.
        assertEquals(posts, server.requests().count { it.startsWith("POST /mobile/v1/notification/setting") })

        // With is_app off, an incoming push posts no system notification.
        service().onMessageReceived(push("1"))
        assertTrue(shownNotifications().isEmpty())
    }
}

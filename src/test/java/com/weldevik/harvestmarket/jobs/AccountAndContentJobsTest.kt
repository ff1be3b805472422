/*
 * End-to-end Robolectric tests that launch the whole app against a fresh server for each test.
 * They drive the app by setting views, tapping and calling handlers, then check the shown
 * fragment, Room rows, preferences, system-service shadows and the server's own records. idle runs
 * the main looper in real time so that network answers and timers land. waitFor repeats idle until
 * a condition holds, and texts, allViews and rows read the view tree. Room rows are read on a
 * separate thread, and the current screen is taken to be the last visible fragment in
 * MainActivity.
 */
package com.weldevik.harvestmarket.jobs

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.provider.CalendarContract
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.weldevik.harvestmarket.apicaller.CustomerRepository
import com.weldevik.harvestmarket.modules.EventReminderReceiver
import com.weldevik.harvestmarket.modules.events.EventsDetailFragment
import com.weldevik.harvestmarket.modules.help.HelpFragment
import com.weldevik.harvestmarket.modules.store.StoreListDialog
import com.weldevik.harvestmarket.modules.inbox.InboxDetailsDialogFragment
import com.weldevik.harvestmarket.modules.settings.profile.DeleteAccountConfirmAction
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.viewers.WebViewLoaderActivity
import com.weldevik.harvestmarket.viewers.ExoPlayerVideoViewActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import kotlin.concurrent.thread
import com.weldevik.harvestmarket.models.EventReminderModel
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import java.util.concurrent.TimeUnit
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.MessageRepository
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.events.EventsFragment
import com.weldevik.harvestmarket.modules.favourites.FavouritesFragment
import com.weldevik.harvestmarket.modules.feedback.FeedbackFragment
import com.weldevik.harvestmarket.modules.inbox.InboxCoreFragment
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivity
import com.weldevik.harvestmarket.modules.settings.AboutFragment
import com.weldevik.harvestmarket.modules.settings.UserSettingsFragment
import com.weldevik.harvestmarket.modules.settings.profile.ProfileFragment
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DeepLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Events, inbox, account/settings/help and in-app deep links, driven through the app. */
@RunWith(RobolectricTestRunner::class)
class AccountAndContentJobsTest {
    /**
     * The rule resets the app's singletons and storage and starts a new server before each test,
     * so tests are free to change accounts, lists and messages.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * Each round moves the looper 100 ms and also sleeps 20 ms of wall time, so background network
     * threads can deliver results that then run on the looper. The default of 1500 ms of wall time
     * gives at most about 75 rounds.
     */
    private fun idle(millis: Long = 1500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Polls done() between 200 ms idles. Past the deadline, check fails with shown() appended to
     * the message, usually a screen description. The deadline is only tested between polls, so the
     * last idle can run over it.
     */
    private fun waitFor(seconds: Long = 10, shown: () -> String = { "" }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "not reached within $seconds s\n" + shown() }
            idle(200)
        }
    }

    /**
     * Collects TextView texts depth first, including blank texts and hidden views, which
     * AppLauncher.describe leaves out.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the tree into one list, each parent before its children.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /**
     * A minimal main-frame GET with a gesture, so a web view client can be called directly with
     * any URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The current screen is the last added and visible fragment in the activity's own manager.
     * Dialogs and fragments held in a fragment's child manager are not seen here.
     */
    private fun MainActivity.shown(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isAdded && it.isVisible }

    /** The rows of a list, each bound by its adapter as the list would, off screen: only to read. */
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        val adapter = list.adapter!!
        // Every position gets a new holder of its view type, bound directly, so rows the list has
        // not laid out can still be read. A list without an adapter fails the !! check.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        }
    }

    /** Signed in, the profile tab: the settings menu. */
    private fun openSettings(): MainActivity {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // Setting selectedItemId runs the bar's selection handling the same way a tap on the
        // profile tab does.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        idle()
        return main
    }

    /** Taps the settings row named [name]. */
    private fun tapMenu(main: MainActivity, name: String, wait: Long = 1500) {
        // Finds the row by any of its texts, ignoring case, then taps its inner item container
        // rather than the row view itself.
        val row = JobSteps.rowWhere(main.findViewById(R.id.rv_user_menu)) { r -> texts(r).any { it.equals(name, true) } }
        tap(row.itemView.findViewById(R.id.rl_side_menu_item))
        idle(wait)
    }

    /** The list row for a product, read off the main thread as Room requires. */
    private fun onMainList(listId: Long, productCode: String): ShoppingItem? {
        var row: ShoppingItem? = null
        // thread runs the query on a new thread and join waits for it, so row is set before it is
        // returned. A null result means the product is not on the list.
        thread { row = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).shoppingDAO().getShoppingItemByProduct(listId, productCode) }.join()
        return row
    }

    /** The stored reminder row, read off the main thread as Room requires. */
    private fun reminder(eventId: Long): EventReminderModel? {
        var row: EventReminderModel? = null
        // Same pattern as onMainList, for the reminder of one event id. It returns null once the
        // reminder has been removed.
        thread { row = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).eventReminderDAO().getEventReminder(eventId) }.join()
        return row
    }

    /** The dashboard's events card, then the day of the pasta night (three days on) in the calendar. */
    private fun pastaNightRows(main: MainActivity): List<RecyclerView.ViewHolder> {
        // Waits until the events card is in the view tree. On timeout the message carries the
        // screen description.
        waitFor(shown = { AppLauncher.describe(main) }) { main.findViewById<View>(R.id.tv_events) != null } // the dashboard's events card
        tap(main.findViewById<View>(R.id.tv_events))
        idle(3000)
        val events = main.shown() as EventsFragment
        // The date is handed straight to the fragment's onDateSelected instead of being tapped in
        // the calendar.
        events.onDateSelected(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)))
        idle(500)
        // rows() builds every row of that day's list, not only the ones laid out.
        return rows(events.requireView().findViewById(R.id.recycle_view_vertical))
    }

    private fun openPastaNight(main: MainActivity) {
        // single fails unless exactly one event is listed that day.
        pastaNightRows(main).single()
        // The tap goes to the more-info view of row 0 of the live list, fetched through JobSteps,
        // not to a holder built by rows().
        tap(JobSteps.row(main.shown()!!.requireView().findViewById(R.id.recycle_view_vertical), 0).findViewById(R.id.ll_more_info))
        idle()
        assertTrue(AppLauncher.describe(main), main.shown() is EventsDetailFragment)
    }

    private fun openInbox(main: MainActivity): RecyclerView {
        // The first toolbar icon opens the inbox. idle(2500) leaves time for the message list to
        // load.
        tap(main.findViewById<View>(R.id.iv_main_toolbar_menu1))
        idle(2500)
        assertTrue(AppLauncher.describe(main), main.shown() is InboxCoreFragment)
        return main.shown()!!.requireView().findViewById(R.id.recycle_view_vertical)
    }

    /** A guest with a store picked, as the login screen's guest choice and store pick save it, then the app. */
    private fun launchAsGuest(): MainActivity {
        // The guest comes from the server's registerGuest call, so it has a real customer id on
        // the server.
        val guest = CustomerRepository.registerGuest().await()!!.getResponseObject("customer", CustomerModel::class.java)!!
        AppPreferences.initialize(ApplicationProvider.getApplicationContext())
        AppPreferences.save(guest)
        AppPreferences.save("customerId", guest.customerId)
        AppPreferences.save("store", true)
        return AppLauncher.launch() as MainActivity
    }

    @Test
    fun guestLoginOrRegisterKeepsOtherSettingsAndShowsLogin() {
        val main = launchAsGuest()
        // Saved after launch so the test can check that a guest's Login or Register keeps
        // unrelated preferences such as this one.
        AppPreferences.save("surveyURL", "https://survey.harvest.test/1")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        idle()
        tapMenu(main, "Login or Register", 3000)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OnBoardLoginActivity::class.java.name, next?.component?.className)
        // The customer id is dropped while the survey entry stays.
        assertFalse(AppPreferences.contains("customerId"))
        assertEquals("https://survey.harvest.test/1", AppPreferences.get("surveyURL"))
    }

    @Test
    fun guestInboxAsksToLogIn() {
        val main = launchAsGuest()
        tap(main.findViewById<View>(R.id.iv_main_toolbar_menu1))
        idle()
        // The guest never reaches the inbox. A GuestHeadsUpDialog is added instead.
        assertFalse(main.shown() is InboxCoreFragment)
        assertTrue(main.supportFragmentManager.fragments.any { it is HeadsUpHandler.GuestHeadsUpDialog })
    }

    @Test
    fun settingsMenuOpensMyProfileOfACustomerRegisteredInTheApp() {
        // Registered as the app's sign-up form sends it: no gender, no birthday.
        val customer = CustomerRepository.registerCustomer("new.shopper@harvest.test", "Nora", "Hale", "", "55102", "Fresh1234!",
            "6515550123", "", "", "", "", "0", "", 0).await()!!.getResponseObject("customer", CustomerModel::class.java)!!
        AppPreferences.save(customer)
        AppPreferences.save("customerId", customer.customerId)
        // Because this account and its id are saved before launch, the app starts signed in as it,
        // not as the demo customer.
        val main = AppLauncher.launch() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        idle()
        assertTrue(AppLauncher.describe(main), main.shown() is UserSettingsFragment)
        tapMenu(main, "My Profile", 3000)
        val profile = main.shown() as ProfileFragment
        // The empty gender sent at registration is shown as the not_now string.
        assertEquals(main.getString(R.string.not_now), profile.requireView().findViewById<TextView>(R.id.profile_gender).text.toString())
    }

    @Test
    fun logoutWipesTheCustomerAndShowsLogin() {
        val main = openSettings()
        tapMenu(main, "Logout", 3000)
        // The next started activity is read from the application's shadow rather than the
        // activity's.
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(OnBoardLoginActivity::class.java.name, next?.component?.className)
        // Logout must also leave no saved customer.
        assertNull(AppPreferences.getCustomer())
    }

    @Test
    fun aboutShowsTheTermsAndTheVersion() {
        val main = openSettings()
        tapMenu(main, "About", 3000)
        val about = main.shown() as AboutFragment
        val web = about.requireView().findViewById<WebView>(R.id.web_view_layout_view)
        assertEquals("https://www.harvest.test/terms", shadowOf(web).lastLoadedUrl)
        // The version line is a label, a line break, then the version name and, in parentheses,
        // the version code.
        assertEquals("App version\n1.0.4 (42)", about.requireView().findViewById<TextView>(R.id.about_app_version).text.toString())
    }

    @Test
    fun feedbackNeedsASubjectThenANote() {
        val main = openSettings()
        tapMenu(main, "Contact Us", 3000)
        val root = main.shown()!!.requireView()
        // Submitting with nothing filled in must ask for a subject first.
        tap(root.findViewById<View>(R.id.feedback_fragment_submit))
        waitFor { "Please select a subject" in texts(main.window.decorView) }
        root.findViewById<TextView>(R.id.feedback_fragment_subject_box).text = "Other"
        // A note of only spaces and line breaks counts as empty, so the second submit asks for a
        // note.
        root.findViewById<TextView>(R.id.feedback_fragment_note_box).text = " \n "
        tap(root.findViewById<View>(R.id.feedback_fragment_submit))
        waitFor { "Please write a note" in texts(main.window.decorView) }
    }

    @Test
    fun helpShowsTheSupportPage() {
        val main = openSettings()
        tapMenu(main, "Help")
        val help = main.shown() as HelpFragment
        val web = help.requireView().findViewById<WebView>(R.id.web_view_layout_view)
        // The page loaded is the supportUrl from the white-label config, not a fixed address.
        assertEquals(ConfigurationOperations.whiteLabelConfig(main).supportUrl, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun profileUpdateSavesTheNewName() {
        val main = openSettings()
        tapMenu(main, "My Profile", 3000)
        val root = main.shown()!!.requireView()
        root.findViewById<TextView>(R.id.profile_first_name).text = "Jordan"
        tap(root.findViewById<View>(R.id.profile_button_update))
        idle(3000)
        assertEquals("Jordan", AppPreferences.getCustomer()?.firstName)
        // Logging in again reads the server's record, so the new name must be stored on the server
        // as well as in preferences.
        assertEquals("Jordan", backend.logInDemo().firstName)
    }

    @Test
    fun profileStorePickerChangesTheHomeStore() {
        val main = openSettings()
        tapMenu(main, "My Profile", 3000)
        val profile = main.shown() as ProfileFragment
        // The phone's last fix, near the stores: the picker lists the stores around it.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix is stamped with the current time so that it reads as a recent location.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.97; longitude = -93.2; time = System.currentTimeMillis() }
        shadowOf(main.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(fix)
        }
        val field = profile.requireView().findViewById<TextView>(R.id.profile_store_name)
        tap(field)
        idle(3000)
        // The picker must be the profile's only child fragment, or single fails.
        val dialog = profile.childFragmentManager.fragments.single() as StoreListDialog
        val root = dialog.dialog!!.window!!.decorView
        val stores = rows(root.findViewById(R.id.rv_store_recycler_view))
        // The assertion message lists every row's texts, so a missing store shows what was listed
        // instead.
        assertNotNull(stores.map { texts(it.itemView) }.toString(), stores.firstOrNull { h -> texts(h.itemView).any { "Cedar Grove" in it } })
        // The row is found again on the live list to tap its container. The holders from rows()
        // are only for reading.
        tap(JobSteps.rowWhere(root.findViewById(R.id.rv_store_recycler_view)) { r -> texts(r).any { "Cedar Grove" in it } }
            .itemView.findViewById(R.id.ll_store_container))
        idle(3000)
        tap(root.findViewById<View>(R.id.ll_store_done))
        idle()
        assertEquals("Cedar Grove", field.text.toString())
        // Picking Cedar Grove must set home store id 2 both in the saved customer and on the
        // server.
        assertEquals(2L, AppPreferences.getCustomer()?.homeStoreId)
        assertEquals(2L, backend.logInDemo().homeStoreId)
    }

    @Test
    fun deleteAccountAsksThenDeletesAndShowsLogin() {
        val main = openSettings()
        tapMenu(main, "My Profile", 3000)
        val profile = main.shown() as ProfileFragment
        tap(profile.requireView().findViewById<View>(R.id.btn_delete_account))
        idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        DeleteAccountConfirmAction(profile).invoke() // what the dialog's confirm runs
        idle(3000)
        // Confirming closes the dialog, signs out and starts the login screen.
        assertFalse(dialog.isShowing)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OnBoardLoginActivity::class.java.name, next?.component?.className)
        assertNull(AppPreferences.getCustomer())
        val again = CustomerRepository.login(StandInBackend.DEMO_EMAIL, StandInBackend.DEMO_PASSWORD).await()!!
        // Logging in again with the same details must no longer succeed.
        assertFalse(again.isSuccessful && again.statusCode == 11111)
    }

    @Test
    fun addToListLinkPutsTheProductOnMyList() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // Product 10002 with quantity 2 goes to the active list. waitFor polls the local table
        // until the row appears.
        DeepLinkHandler.handle("birdziapp:addtolist:10002:2", main, main, null)
        val listId = AppPreferences.getCustomer()!!.activeShoppingListId
        waitFor { onMainList(listId, "10002") != null }
        assertEquals(2, onMainList(listId, "10002")!!.quantity)
    }

    @Test
    fun detailLinksOpenTheProductOrSayTheCouponIsGone() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        DeepLinkHandler.handle("birdziapp:productdetail:10001", main, main, null)
        idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is ProductDetailsDialogFragment })
        // No coupon with this id is served, so the app shows the not-available message instead of
        // a detail screen.
        DeepLinkHandler.handle("birdziapp:coupondetail:999999", main, main, null)
        waitFor { "This coupon is not available" in texts(main.window.decorView) }
    }

    @Test
    fun dashboardLinksOpenTheWebViewer() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // The dashboard package's DeepLinkHandler is named in full to keep it apart from the utils
        // one imported above. triggerAction starts the viewer activity itself.
        com.weldevik.harvestmarket.modules.dashboard.DeepLinkHandler("birdziapp:launchurl:Fall:https://www.harvest.test/fall", main).triggerAction(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewLoaderActivity::class.java.name, started.component?.className)
        // The address after the title part of the link becomes the url extra.
        assertEquals("https://www.harvest.test/fall", started.getStringExtra("url"))
        com.weldevik.harvestmarket.modules.dashboard.DeepLinkHandler("birdziapp:playvideo:Tour:https://www.harvest.test/tour.mp4", main).triggerAction(main)
        val video = shadowOf(main).nextStartedActivity
        assertEquals(ExoPlayerVideoViewActivity::class.java.name, video.component?.className)
        assertEquals("https://www.harvest.test/tour.mp4", video.getStringExtra("url"))
    }

    @Test
    fun contactUsSendsFeedback() {
        val main = openSettings()
        tapMenu(main, "Contact Us", 3000)
        val feedback = main.shown() as FeedbackFragment
        val root = feedback.requireView()
        root.findViewById<TextView>(R.id.feedback_fragment_subject_box).text = "App feedback"
        root.findViewById<TextView>(R.id.feedback_fragment_note_box).text = "Love the list."
        tap(root.findViewById<View>(R.id.feedback_fragment_submit))
        idle(3000)
        // A cleared note box shows the send completed. The server's feedback log must then hold
        // exactly this one entry.
        assertEquals("", root.findViewById<TextView>(R.id.feedback_fragment_note_box).text.toString())
        val sent = backend.server.feedback().single()
        assertEquals("App feedback", sent["subject"].asString)
        assertEquals("Love the list.", sent["body"].asString)
    }

    @Test
    fun eventsListTheVenueEvents() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // The texts of every row on the chosen day, flattened into one list for the search.
        val shown = pastaNightRows(main).flatMap { texts(it.itemView) }
        assertTrue(shown.toString(), shown.any { it.contains("Pasta Night") })
    }

    @Test
    fun eventReminderBellSetsAndCancelsTheAlarm() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        openPastaNight(main)
        val bell = main.findViewById<View>(R.id.iv_events_toolbar_bell)
        tap(bell)
        idle()
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        // There must be exactly one alarm, repeating every 15 minutes, and event 901 must have a
        // stored reminder with notifications on.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(TimeUnit.MINUTES.toMillis(15), alarm.interval)
        assertEquals(1, reminder(901)?.notificationEnabled)
        tap(bell)
        idle()
        // Tapping the bell again cancels the alarm and deletes the reminder row.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertNull(reminder(901))
    }

    @Test
    fun eventGoesIntoThePhoneCalendar() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        openPastaNight(main)
        // Calendar permissions are granted after the detail opens and before the calendar tap.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        tap(main.findViewById<View>(R.id.iv_recipe_toolbar_calendar))
        idle()
        // The event is written straight into the calendar provider, and exactly one insert is
        // recorded.
        val insert = shadowOf(main.contentResolver).insertStatements.single()
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.uri)
        assertEquals("Cooking Class: Pasta Night", insert.contentValues.getAsString(CalendarContract.Events.TITLE))
    }

    @Test
    fun reminderNotificationOpensTheAppAndDropsTheReminder() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        openPastaNight(main)
        tap(main.findViewById<View>(R.id.iv_events_toolbar_bell))
        idle()
        val alarm = shadowOf(main.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The alarm is fired by hand by passing its pending intent's saved intent to a new
        // receiver.
        val fired = shadowOf(alarm.operation).savedIntent
        EventReminderReceiver().onReceive(main, fired)
        val note = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Cooking Class: Pasta Night starts in 30 mins", shadowOf(note).contentText)
        // A reboot's broadcast posts nothing (alarms are not restored).
        EventReminderReceiver().onReceive(main, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The count is still one after the boot broadcast.
        assertEquals(1, shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.size)
        val tap = shadowOf(note.contentIntent).savedIntent
        // Tapping the notification opens MainActivity. Starting it with that intent drops reminder
        // 901 from the table.
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        idle()
        assertNull(reminder(901))
    }

    @Test
    fun inboxListsMyMessages() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        val shown = rows(openInbox(main)).flatMap { texts(it.itemView) }
        // The list of row texts is the failure message.
        assertTrue(shown.toString(), "Welcome to Harvest Market" in shown)
    }

    @Test
    fun openingAMessageMarksItRead() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // Tapping the first message's content opens it and marks it read.
        tap(JobSteps.row(openInbox(main), 0).findViewById(R.id.swipe_inbox_list_item_content_layout))
        idle(2500)
        val counts = MessageRepository.getInboxMessageCount().await()!!.data!!.getAsJsonObject("messageCount")
        assertEquals(2, counts["unreadCount"].asInt)
        // The server's unread count and the inbox count kept in preferences must both be 2.
        assertEquals(2, AppPreferences.getCount(main.getString(R.string.inbox)))
    }

    @Test
    fun messageLinksFollowTheDeepLinks() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        val list = openInbox(main)
        val inbox = main.shown() as InboxCoreFragment
        tap(JobSteps.row(list, 0).findViewById(R.id.swipe_inbox_list_item_content_layout))
        idle(2500)
        // The opened message is a dialog held by the inbox fragment's child manager. The client of
        // its first web view is then called directly with requests built by request().
        val dialog = inbox.childFragmentManager.fragments.single() as InboxDetailsDialogFragment
        val web = allViews(dialog.requireView()).filterIsInstance<WebView>().first()
        val client = shadowOf(web).webViewClient
        // An app link is passed to the deep-link callback and opens favourites. The web address
        // below starts WebViewLoaderActivity with that url.
        client.shouldOverrideUrlLoading(web, request("birdziapp:watchlist"))
        idle()
        assertTrue(AppLauncher.describe(main), main.shown() is FavouritesFragment)
        client.shouldOverrideUrlLoading(web, request("https://www.harvest.test/recall"))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewLoaderActivity::class.java.name, started.component?.className)
        assertEquals("https://www.harvest.test/recall", started.getStringExtra("url"))
    }

    @Test
    fun inboxDeleteRemovesTheMessage() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        val list = openInbox(main)
        // The row is swiped open from its right edge to uncover the delete button before it is
        // tapped.
        JobSteps.swipeOpen(JobSteps.row(list, 0) as SwipeLayout, SwipeLayout.DragEdge.Right)
        tap(JobSteps.row(list, 0).findViewById(R.id.swipe_inbox_list_item_delete_button))
        idle(2500)
        assertEquals(2, list.adapter!!.itemCount)
        val held = MessageRepository.getInboxMessage("0").await()!!.data!!.getAsJsonArray("messageList")
        // Two rows remain in the list, and the server also returns two messages.
        assertEquals(2, held.size())
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // Links with the app: prefix open screens too. watchlist goes to favourites and inbox to
        // the inbox. launchExternalUrl starts an ACTION_VIEW intent with the address as its data
        // instead of the in-app viewer.
        DeepLinkHandler.handle("app:watchlist", main, main, null)
        idle()
        assertTrue(main.shown() is FavouritesFragment)
        DeepLinkHandler.handle("app:inbox", main, main, null)
        idle()
        assertTrue(main.shown() is InboxCoreFragment)
        DeepLinkHandler.handle("app:launchExternalUrl:https://www.harvest.test/x", main, main, null)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.harvest.test/x", started.dataString)
    }
}

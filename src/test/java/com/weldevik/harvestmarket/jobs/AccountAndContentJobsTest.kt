package com.weldevik.harvestmarket.jobs

import android.content.Intent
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 63–78: events, inbox, account/settings/help and in-app deep links, driven through the app. */
@RunWith(RobolectricTestRunner::class)
class AccountAndContentJobsTest {
    @get:Rule
    val backend = StandInBackend()

    private fun idle(millis: Long = 1500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.shown(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isAdded && it.isVisible }

    /** The rows of a list, each bound by its adapter as the list would. */
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        }
    }

    /** Signed in, the profile tab: the settings menu. */
    private fun openSettings(): MainActivity {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        idle()
        return main
    }

    /** Taps the settings row named [name]. */
    private fun tapMenu(main: MainActivity, name: String, wait: Long = 1500) {
        val row = rows(main.findViewById(R.id.rv_user_menu)).first { h -> texts(h.itemView).any { it.equals(name, true) } }
        row.itemView.findViewById<View>(R.id.rl_side_menu_item).performClick()
        idle(wait)
    }

    private fun openInbox(main: MainActivity): RecyclerView {
        main.findViewById<View>(R.id.iv_main_toolbar_menu1).performClick()
        idle(2500)
        assertTrue(AppLauncher.describe(main), main.shown() is InboxCoreFragment)
        return main.shown()!!.requireView().findViewById(R.id.recycle_view_vertical)
    }

    @Test
    fun settingsMenuOpensMyProfile() {
        val main = openSettings()
        assertTrue(AppLauncher.describe(main), main.shown() is UserSettingsFragment)
        tapMenu(main, "My Profile", 3000)
        assertTrue(AppLauncher.describe(main), main.shown() is ProfileFragment)
    }

    @Test
    fun logoutWipesTheCustomerAndShowsLogin() {
        val main = openSettings()
        tapMenu(main, "Logout", 3000)
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(OnBoardLoginActivity::class.java.name, next?.component?.className)
        assertNull(AppPreferences.getCustomer())
    }

    @Test
    fun aboutShowsTheTerms() {
        val main = openSettings()
        tapMenu(main, "About", 3000)
        assertTrue(AppLauncher.describe(main), main.shown() is AboutFragment)
    }

    @Test
    fun contactUsSendsFeedback() {
        val main = openSettings()
        tapMenu(main, "Contact Us", 3000)
        val feedback = main.shown() as FeedbackFragment
        val root = feedback.requireView()
        root.findViewById<TextView>(R.id.feedback_fragment_subject_box).text = "App feedback"
        root.findViewById<TextView>(R.id.feedback_fragment_note_box).text = "Love the list."
        root.findViewById<View>(R.id.feedback_fragment_submit).performClick()
        idle(3000)
        assertEquals("", root.findViewById<TextView>(R.id.feedback_fragment_note_box).text.toString())
    }

    @Test
    fun eventsListTheVenueEvents() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        main.findViewById<View>(R.id.tv_events).performClick()
        idle(3000)
        val events = main.shown() as EventsFragment
        // Month view: this month's events at the first venue.
        events.requireView().findViewById<View>(R.id.ll_month_button).performClick()
        idle()
        val shown = rows(events.requireView().findViewById(R.id.recycle_view_vertical)).flatMap { texts(it.itemView) }
        assertTrue(shown.toString(), shown.any { it.contains("Pasta Night") })
    }

    @Test
    fun inboxListsMyMessages() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        val shown = rows(openInbox(main)).flatMap { texts(it.itemView) }
        assertTrue(shown.toString(), "Welcome to Harvest Market" in shown)
    }

    @Test
    fun inboxDeleteRemovesTheMessage() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        val list = openInbox(main)
        rows(list)[0].itemView.findViewById<View>(R.id.swipe_inbox_list_item_delete_button).performClick()
        idle(2500)
        assertEquals(2, list.adapter!!.itemCount)
        val held = MessageRepository.getInboxMessage("0").await()!!.data!!.getAsJsonArray("messageList")
        assertEquals(2, held.size())
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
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

package com.weldevik.harvestmarket.jobs

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.savings.SavingsFragment
import com.weldevik.harvestmarket.modules.savings.WeeklyAdCardAdapter
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the dashboard, savings, flyer and coupon job tests share. */
internal object SavingsSteps {

    /**
     * The app's database and preferences are singletons that outlive a test in the same JVM; each
     * job starts as a fresh install, with both empty.
     */
    fun freshInstall() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.initialize(app)
        AppPreferences.clear()
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).clearAllTables() }
    }

    /** Signed in, then the bottom bar's savings item. */
    fun openSavings(backend: StandInBackend): MainActivity {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_offers
        idle(4000)
        assertTrue(main.supportFragmentManager.fragments.any { it is SavingsFragment && it.isAdded })
        return main
    }

    /** Runs the main looper in real time, as backend answers arrive on it. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    /** Every view with this id under root, in tree order. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> views(root: View, id: Int): List<T> = allViews(root).filter { it.id == id }.map { it as T }

    fun textsOf(root: View): String = allViews(root).filterIsInstance<TextView>().joinToString("\n") { it.text }

    fun click(root: View, id: Int) {
        assertTrue(views<View>(root, id).first().performClick())
    }

    /** The row the list's adapter builds for this position, bound as the list would bind it. */
    fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.executePendingBindings()
        return holder.itemView
    }

    /** The row of the list whose view with this id reads text. */
    fun rowWithText(list: RecyclerView, id: Int, text: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { r -> views<TextView>(r, id).any { it.text == text } }

    /** Every fragment of the activity, nested ones included. */
    fun allFragments(main: MainActivity): List<Fragment> {
        fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(main.supportFragmentManager.fragments)
    }

    /** The savings row of weekly ad cards. */
    fun flyerCards(main: MainActivity): RecyclerView =
        allViews(main.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter is WeeklyAdCardAdapter }

    /** The savings row whose title reads this. */
    fun section(main: MainActivity, title: String): View {
        val rows = views<ViewGroup>(main.window.decorView, R.id.home_fragment_scroll).last { it.isShown }
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { row -> views<TextView>(row, R.id.savings_products_grid_core_title).any { it.text == title } }
    }
}
